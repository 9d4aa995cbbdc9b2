/*
 * Reconnects the device held by a DeviceBleManagerHandler by one of two paths. Watch devices go
 * through WatchConnectHelper inside the activity's lifecycle coroutine, with the view model's
 * isRequesting flag set around the call and a message dialog on failure. Other devices first check
 * whether the device is nearby, then either reconnect or show a dialog chosen by the returned
 * type.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.dialog.NoDeviceFoundDialog
import kotlinx.coroutines.launch

class ReconnectAction(
    private val activity: DeviceDetailsActivity,
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : () -> Unit {
    override fun invoke() {
        if (indexedBleManagerHandler.isWatchDevice) {
            //手表设备重连期间显示请求中状态
            activity.lifecycleScope.launch {
                activity.viewModel.isRequesting
                    .postValue(true)
                WatchConnectHelper.getInstance()
                    .reconnect(indexedBleManagerHandler, indexedBleManagerHandler.deviceInfo?.address ?: ""){
                        if (!it){
                            MaterialDialog(activity)
                                .message(text = activity.getString(R.string.watch_reconnect_fail_reason_android).replace("[]", "${indexedBleManagerHandler.deviceInfo?.deviceName?:""}"))
                                .cornerRadius(5f)
                                .positiveButton(R.string.off)
                                .show()
                        }
                    }
                activity.viewModel.isRequesting
                    .postValue(false)
            }
        } else {
            // When air is true the device reconnects; otherwise type 1 shows the no-device dialog,
            // type 2 shows the Bluetooth error dialog, and any other type shows nothing.
            activity.checkCurrentDeviceIsAround(indexedBleManagerHandler) { air, type ->
                if (air) {
                    activity.reconnectDevice(indexedBleManagerHandler)
                } else if (type == 1) {
                    NoDeviceFoundDialog.newInstance(indexedBleManagerHandler.isWatchDevice)
                        .show(activity.supportFragmentManager, "")
                } else if (type == 2) {
                    val dialog = MaterialDialog(activity)
                    dialog.title(R.string.phone_bluetooth_error)
                    dialog.message(R.string.turn_on_bluetooth_again_connect_device)
                    dialog.cornerRadius(5f)
                    dialog.positiveButton(R.string.i_know)
                    dialog.show()
                }
            }
        }
    }
}
