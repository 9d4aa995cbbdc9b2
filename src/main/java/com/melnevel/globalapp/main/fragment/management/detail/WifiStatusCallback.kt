/*
 * Handles the reply to the status read started by ReadWifiStatusAction. It first clears the
 * requesting flag that action raised. On success it shows a notice dialog if the device is
 * uploading, upgrading firmware or downloading maps, and otherwise opens WifiSettingActivity.
 * Unlike DeviceSettingStatusCallback, it also counts the firmware state as busy and always opens
 * the same screen instead of a caller intent.
 */
package com.melnevel.globalapp.main.fragment.management.detail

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

internal class WifiStatusCallback(
    private val activity: DeviceFunctionDetailActivity
) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {

    override fun invoke(
        device: BluetoothDevice?, status: DevStatus.dev_status_msg?, error: CommandError?
    ) {
        // The flag is cleared before the error check, so it drops on every reply, failed ones
        // included.
        activity.viewModel.isRequesting.postValue(false)
        // A null error or any non-OK type stops here without a dialog or navigation.
        if (error?.errorType == CommandErrorType.OK) {
            LogUtils.d("onReadDeviceStatus3  status = ${status!!.wifiStatus}")
            if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD
                || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE
                || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                // The dialog is shown from runOnUiThread, so it is built on the main thread
                // whatever thread delivers the reply.
                activity.runOnUiThread {
                    showWifiStatusDialog(status, activity)
                }
            } else {
                activity.startActivity(Intent(activity, WifiSettingActivity::class.java))
            }
        }
    }

    private fun showWifiStatusDialog(
        status: DevStatus.dev_status_msg,
        activity: DeviceFunctionDetailActivity
    ) {
        // Maps each busy state to its message. The empty fallback is not reached from invoke,
        // which calls this only for the three listed states.
        val content = when (status.wifiStatus) {
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD -> activity.getString(R.string.syncing_with_wifi)
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_FIRMWARE -> activity.getString(R.string.firmware_upgrading_please_try_again_later)
            DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP -> {
                activity.getString(R.string.downloading_maps_please_try_again_later)
            }
            else -> ""
        }

        val dialog = MaterialDialog(activity).customView(R.layout.dialog_device_exception)
        val customView = dialog.getCustomView()

        customView.findViewById<TextView?>(R.id.tv_content)?.text = content
        customView.findViewById<TextView?>(R.id.tv_i_know)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
