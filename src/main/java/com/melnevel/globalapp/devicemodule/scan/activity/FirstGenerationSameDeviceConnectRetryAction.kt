package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo

/**
 * Retry after a same-device conflict: reconnects with the captured device info.
 */
class FirstGenerationSameDeviceConnectRetryAction(private val activity: DeviceScanActivity, private val detailedDeviceInfo: DetailedDeviceInfo) : () -> Unit {
    override fun invoke() {
        activity.connect(detailedDeviceInfo)
    }
}
