/*
 * Opens the firmware flow for a device. Generation 2 and 3 devices go to firmware detection and
 * all others go straight to the update screen; both get the name, false and the address.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class LaunchFirmwareAction(
    private val bMHandler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
    private val dName: String,
) : () -> Unit {
    override fun invoke() {
        // Generations 2 and 3 go through firmware detection first
        when (bMHandler.manager?.iGPDeviceType?.generation) {
            2, 3 -> {
                FirmwareDetectionActivity.jump(
                    activity,
                    dName,
                    false,
                    bMHandler.deviceInfo?.address
                )
            }
            else -> {
                UpdateFirmwareActivity.start(
                    activity,
                    dName,
                    false,
                    bMHandler.deviceInfo?.address
                )
            }
        }
    }
}
