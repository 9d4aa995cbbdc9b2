/*
 * Retry action given to the bottom dialog when a connection fails; invoking it calls connect again
 * for the same device info.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

class FirstGenerationFailedConnectRetryAction(private val activity: DeviceScanActivity, private val detailedDeviceInfo: DetailedDeviceInfo) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
