/*
 * Given to the bottom dialog when a device disconnects during connection; invoking it reconnects
 * with the same device info.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

class FirstGenerationDisconnectedConnectRetryAction(private val activity: DeviceScanActivity, private val detailedDeviceInfo: DetailedDeviceInfo) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
