/*
 * Reacts to a firmware-upgrade flag. When it is true, it logs the device name and asks the details
 * activity to show its forced firmware upgrade dialog for this handler; false is ignored.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class FirmwareUpgradeObserver(
    private val bMHandler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) {
            val deviceName = bMHandler.deviceInfo?.deviceName
            LogUtils.d("升级-> initObserver 固件需要升级 $deviceName")
            activity.showForceFirmwareUpgradeDialog(bMHandler)
        }
    }
}
