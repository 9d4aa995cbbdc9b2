/*
 * Handles the device's status result for a route file send. Status 4 closes the loading and
 * progress dialogs and then shows an OK-only dialog on the UI thread. Status 2 shows a short
 * toast. Null or any other value is only logged.
 */
package com.melnevel.globalapp.util.sendfile

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class SendFileStatusCallback(
    private val helper: SendRoutePlanHelper,
) : (Byte?) -> Unit {
    override fun invoke(status: Byte?) {
        LogUtils.e("onSendRoutePlanFileStatusResult status = $status")
        // 4: the device already holds the maximum number of route files
        if (status?.toInt() == 4) {
            (helper.context as Activity).runOnUiThread {
                helper.loadingUtil.dismiss()
                // The progress dialog is dismissed only if it is currently on screen.
                if (helper.sendingProgressDialog.isShowing) {
                    helper.sendingProgressDialog.dismiss()
                }
                val dialog: AlertDialog =
                    AlertDialog.Builder(helper.context).setMessage(helper.context.getString(R.string.route_plan_file_num_full))
                        .setPositiveButton(helper.context.getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                dialog.show()
                // The button colour is set after show(), because the dialog's button views exist
                // only once it has been shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(helper.context, R.color.colorPrimary))
            }
        } else if (status?.toInt() == 2) {
            // 2: not enough free space on the device
            Toast.makeText(
                helper.context,
                R.string.insufficient_device_space_please_clean,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
