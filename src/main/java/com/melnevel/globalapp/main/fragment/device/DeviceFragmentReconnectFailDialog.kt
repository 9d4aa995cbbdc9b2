/*
 * Reconnect result callback. A false result marks the device as disconnected and shows a dialog
 * naming the device. A true result does nothing. postValue lets it be called off the main thread,
 * but the fragment must still be attached for the dialog.
 */
package com.melnevel.globalapp.main.fragment.device

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 重连失败提示
 * @param next Boolean 重连结果
 */
class DeviceFragmentReconnectFailDialog(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceFragment
) : (Boolean) -> Unit {
    override fun invoke(next: Boolean) {
        if (next.not()) {
            handler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)

            MaterialDialog(fragment.requireContext()).show {
                message(
                    text =
                    fragment.getString(R.string.watch_reconnect_fail_reason_android)
                        .replace("[]", handler.deviceInfo?.deviceName ?: "")
                )
                cornerRadius(5f)
                positiveButton(R.string.off)
            }
        }
    }

}
