/*
 * Opens the scan message screen from the given activity, passing the fixed argument 1.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.globalapp.devicemodule.scan.activity.DeviceScanMessageActivity

internal class OpenScanMessageAction(private val activity: AutoSettingActivity) : () -> Unit {
    override fun invoke() {
        DeviceScanMessageActivity.jump(activity, 1)
    }
}
