/*
 * Routes a send action to a device that supports a given function. It asks checkMultipleDevice for
 * matching handlers and shows a message dialog when none match or none is connected. A single
 * match goes straight to the callback, and otherwise SelectDeviceDialog forwards the chosen
 * handler.
 */
package com.melnevel.globalapp.util.sendfile

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.SelectDeviceDialog

class SelectDevicesHelper(private  var context: Context) : SendHelper(context) {

    private fun showSupportsTrainingDialog() {
        showDialog(context.getString(R.string.pls_connect_support_the_function_device_first))
    }


    fun showMultipleDevice(functionType: DeviceInformation.FunctionType, onSendToDevice: (device: DeviceBleManagerHandler) -> Unit) {
        checkMultipleDevice(functionType, onNone = {
            // 没有支持该功能的设备
            showSupportsTrainingDialog()
        }, onSingle = {
            // 一个支持该功能的设备
            val manager = it.manager
            if (manager != null && !manager.isConnected) {
                // A single match whose manager exists but is disconnected gets this prompt, while
                // a null manager falls through to the send callback.
                showPleaseConnectDeviceDialog()
            } else {
                onSendToDevice.invoke(it)
            }
        }, onMultiple = {
            // 多个支持该功能的设备
             val connected = it.any { it.manager!=null && it.manager!!.isConnected }
            if (!connected) {
                // Reached only when no matching handler has a non-null, connected manager.
                showPleaseConnectDeviceDialog()
            } else {
                SelectDeviceDialog.newInstance().apply {
                    this.onSendToDevice = { handler ->
                        onSendToDevice.invoke(handler)
                    }
                    val helperContext = this@SelectDevicesHelper.context
                    // The dialog needs a fragment manager, so with any other context nothing is
                    // shown and the send callback is never invoked.
                    if (helperContext is FragmentActivity) {
                        show(helperContext.supportFragmentManager, "")
                    }
                }
            }
        })
    }


}
