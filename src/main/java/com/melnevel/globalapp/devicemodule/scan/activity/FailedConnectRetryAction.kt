/*
 * Retry callback for a failed connection attempt that runs connect on the activity again with the
 * stored device info.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

class FailedConnectRetryAction(private val activity: DeviceScanActivity, private val detailedDeviceInfo: DetailedDeviceInfo) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
