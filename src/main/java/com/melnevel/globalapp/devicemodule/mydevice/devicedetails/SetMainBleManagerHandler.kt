/*
 * Marks the handler's device as the main one in the view model's device service, doing nothing
 * when that service is null.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun DeviceDetailsActivity.setMainBleManagerHandler(devHandler: DeviceBleManagerHandler) {
    val ds = viewModel.igpDeviceService ?: return
    // A handler with no device info passes an empty address.
    val address = devHandler.deviceInfo?.address ?: ""
    ds.setMainBleManagerHandler(address)
}
