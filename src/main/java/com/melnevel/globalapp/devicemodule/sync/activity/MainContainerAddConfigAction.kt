/*
 * Uploads the connected device's configuration to the cloud and shows its progress in the
 * activity's shared progress dialog. Nothing happens when there is no handler or device info.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R

internal class MainContainerAddConfigAction(
    private val activity: DeviceSyncActivity,
) : () -> Unit {
    override fun invoke() {
        val devInfo = activity.viewModel.currBleManagerHandler?.deviceInfo ?: return
        // A missing serial number is sent as an empty string.
        activity.viewModel.addDeviceConfigToCloud(activity, devInfo.deviceName, devInfo.snNumber ?: "") { progress ->
            if (!activity.sendingProgressDialog.isShowing) {
                activity.sendingProgressDialog.getCustomView().findViewById<TextView>(R.id.tv_title)?.text = activity.getString(R.string.backup_in_progress)
                activity.sendingProgressDialog.show()
            } else {
                activity.sendingProgressDialog.getCustomView().findViewById<ProgressBar>(R.id.pb_percent)?.progress = progress
                activity.sendingProgressDialog.getCustomView().findViewById<TextView>(R.id.tv_percent)?.text = "$progress%"
            }
        }
    }
}
