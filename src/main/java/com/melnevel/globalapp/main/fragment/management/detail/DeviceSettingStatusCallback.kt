/*
 * Handles the reply to a device status read. When the read succeeds and the device is busy with a
 * Wi-Fi upload or a map download, it shows a notice dialog instead of navigating. Any other state
 * launches the intent the caller supplied. ReadDeviceSettingStatusAction creates it and enqueues
 * it on the manager's status read.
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

internal class DeviceSettingStatusCallback(
    private val activity: DeviceFunctionDetailActivity, private val intent: Intent
) : (BluetoothDevice?, DevStatus.dev_status_msg?, CommandError?) -> Unit {

    override fun invoke(
        device: BluetoothDevice?, status: DevStatus.dev_status_msg?, error: CommandError?
    ) {
        // A null error, or any error type other than OK, ends here with no dialog and no
        // navigation.
        if (error?.errorType == CommandErrorType.OK) {
            LogUtils.d("onReadDeviceStatus2status = ${status!!.wifiStatus}")
            if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD
                || status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_MAP) {
                // Dialog work is posted through runOnUiThread, so it runs on the main thread
                // whatever thread delivers the reply.
                activity.runOnUiThread {
                    MaterialDialog(activity).customView(R.layout.dialog_device_exception).apply {
                        val customView = getCustomView()

                        // The message is the Wi-Fi sync text for UPLOAD and the map-download text
                        // otherwise, which at this point can only be MAP.
                        customView.findViewById<TextView?>(R.id.tv_content)
                            ?.setText(
                                activity.getString(
                                    if (status.wifiStatus == DevStatus.DEV_WIFI_STATUS.DEV_WIFI_STATUS_UPLOAD) R.string.syncing_with_wifi else R.string.downloading_maps_please_try_again_later
                                )
                            )
                        customView.findViewById<TextView?>(R.id.tv_i_know)?.setOnClickListener {
                            dismiss()
                        }
                        show()
                    }
                }
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
