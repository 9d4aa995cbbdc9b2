/*
 * Handles the result of the device-status read started by ReadSettingStatusAction. It acts only
 * when the error type is OK; any other error, or a null error, does nothing. If the Wi-Fi status
 * is neither upload nor map, the stored intent is started. Otherwise a dialog shown on the UI
 * thread explains that the device is busy.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class WifiSettingStatusCallback(
    private val context: DeviceDetailsActivity,
    private val activity: DeviceDetailsActivity,
    private val intent: Intent
) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {
    override fun invoke(
        device: BluetoothDevice?,
        devStatusMsg: DevStatus.dev_status_msg?,
        e: CommandError?
    ) {
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("onReadDeviceStatus2status = " + devStatusMsg!!.wifiStatus)
            if (devStatusMsg.wifiStatus != DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD && devStatusMsg.wifiStatus != DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                activity.startActivity(intent)
            } else {
                context.runOnUiThread {
                    val customView = MaterialDialog(context).customView(R.layout.dialog_device_exception)
                    val dialogView = customView.getCustomView()
                    // Only upload and map reach this point, so upload shows the syncing message
                    // and map shows the map-download message.
                    dialogView.findViewById<TextView>(R.id.tv_content)?.text = activity.getString(if (devStatusMsg.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD) R.string.syncing_with_wifi else R.string.downloading_maps_please_try_again_later)
                    // The button only dismisses the dialog; the stored intent is not started
                    // afterwards.
                    dialogView.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener { customView.dismiss() }
                    customView.show()
                }
            }
        }
    }
}
