/*
 * Sends a new device nickname to the server through the view model and reports the outcome with a
 * toast; an exception from the save is caught here and not rethrown.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

internal suspend fun DeviceDetailsActivity.saveDeviceNickname(
    value: String,
    devHandler: DeviceBleManagerHandler
) {
    runCatching {
        viewModel.saveDeviceNicknameToServer(value, devHandler)
        // Reached only if the server call returned without throwing.
        ToastUtil.show(this, getString(R.string.successfully_modified))
    }.onFailure {
        ToastUtil.show(this, getString(R.string.save_fail))
    }
}
