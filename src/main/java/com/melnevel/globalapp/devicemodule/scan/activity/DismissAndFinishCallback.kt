/*
 * Dialog button callback that closes the given dialog and then finishes the scan activity.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissAndFinishCallback(
    private val activity: DeviceScanActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
