/*
 * Opens the update screen using the view model's device name and the handler's address, which may
 * be null, with the flag set to true.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity

internal class UpdateFirmwareAction(private val activity: DeviceDetailsActivity) : () -> Unit {
    override fun invoke() {
        val deviceName = activity.viewModel.deviceName
        val address = activity.viewModel.deviceBleManagerHandler?.deviceInfo?.address
        UpdateFirmwareActivity.start(activity, deviceName, true, address)
    }
}
