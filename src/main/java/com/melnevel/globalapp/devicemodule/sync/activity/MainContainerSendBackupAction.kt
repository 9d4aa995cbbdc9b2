/*
 * Sends the backup file for the currently selected device serial to the device and reports
 * progress in the shared dialog. The selection is the view model's current serial, which the
 * throttled item tap sets.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.State
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CloudBackupItemInfo

internal class MainContainerSendBackupAction(
    private val activity: DeviceSyncActivity,
    private val cloudBackupList: State<List<CloudBackupItemInfo>>,
) : () -> Unit {
    override fun invoke() {
        // If several entries share the serial, the first one is used; if none match, itemInfo is
        // null.
        val itemInfo = cloudBackupList.value.firstOrNull { it.deviceSn == activity.viewModel.currentSnNum }
        // With no matching entry an empty path is passed.
        activity.viewModel.sendBackupFileToDevice(activity, itemInfo?.filePath ?: "") { progress ->
            if (!activity.sendingProgressDialog.isShowing) {
                activity.sendingProgressDialog.getCustomView().findViewById<TextView>(R.id.tv_title)?.text = activity.getString(R.string.in_sync)
                activity.sendingProgressDialog.show()
            } else {
                activity.sendingProgressDialog.getCustomView().findViewById<ProgressBar>(R.id.pb_percent)?.progress = progress
                activity.sendingProgressDialog.getCustomView().findViewById<TextView>(R.id.tv_percent)?.text = "$progress%"
            }
        }
    }
}
