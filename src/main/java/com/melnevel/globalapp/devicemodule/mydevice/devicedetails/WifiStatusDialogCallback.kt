/*
 * Handles the status read started by ReadWifiStatusAction and decides whether the Wi-Fi settings
 * may open. It does nothing unless the error type is OK. Upload, firmware and map statuses block
 * the screen and show a dialog naming the busy task, while any other status starts
 * WifiSettingActivity. Unlike WifiSettingStatusCallback, a firmware status also blocks here.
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
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity

internal class WifiStatusDialogCallback(
    private val activity: DeviceDetailsActivity,
    private val context: DeviceDetailsActivity
) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {
    override fun invoke(
        device: BluetoothDevice?,
        devStatusMsg: DevStatus.dev_status_msg?,
        e: CommandError?
    ) {
        if (e?.errorType == CommandErrorType.OK) {
            LogUtils.d("onReadDeviceStatus3  status = " + devStatusMsg!!.wifiStatus)
            if (devStatusMsg.wifiStatus != DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD && devStatusMsg.wifiStatus != DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE && devStatusMsg.wifiStatus != DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                // Started directly from the callback, not inside runOnUiThread the way the dialog
                // is.
                activity.startActivity(
                    Intent(
                        context,
                        WifiSettingActivity::class.java
                    )
                )
            } else {
                // The device is busy over Wi-Fi; tell the user why the settings can't be opened
                activity.runOnUiThread {
                    // The else branch yields an empty message, but it is not reached because the
                    // outer check lets only the three busy statuses through.
                    val content = when (devStatusMsg.wifiStatus) {
                        DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD -> activity.getString(R.string.syncing_with_wifi)
                        DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE -> activity.getString(R.string.firmware_upgrading_please_try_again_later)
                        DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> activity.getString(R.string.downloading_maps_please_try_again_later)
                        else -> ""
                    }

                    // Uses the same dialog_device_exception layout as WifiSettingStatusCallback;
                    // if tv_content or tv_i_know is missing, the safe calls skip it, leaving the
                    // dialog without text or a dismiss button.
                    val customView = MaterialDialog(context).customView(R.layout.dialog_device_exception)
                    val dialogView = customView.getCustomView()
                    dialogView.findViewById<TextView>(R.id.tv_content)?.text = content
                    dialogView.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener { customView.dismiss() }
                    customView.show()
                }
            }
        }
    }
}
