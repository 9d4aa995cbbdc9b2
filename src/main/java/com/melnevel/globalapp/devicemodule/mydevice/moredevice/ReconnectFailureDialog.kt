/*
 * Result callback for a watch reconnect: a true result does nothing, while false posts
 * DeviceDisconnected to the handler's status LiveData and shows a dialog with the reconnect-fail
 * text, where "[]" is replaced by the device name.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReconnectFailureDialog(
    private val handler: DeviceBleManagerHandler,
    private val activity: MoreDeviceActivity
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (!connected) {
            // postValue lets this callback run off the main thread.
            handler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            val builder = MaterialDialog(activity)
            val reason = activity.getString(R.string.watch_reconnect_fail_reason_android)
                .replace("[]", handler.deviceInfo?.deviceName ?: "")
            builder.message(text = reason)
            builder.cornerRadius(literalDp = 5f)
            builder.positiveButton(R.string.off)
            builder.show()
        }
    }
}
