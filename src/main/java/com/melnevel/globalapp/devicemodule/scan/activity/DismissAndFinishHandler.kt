/*
 * Dialog callback that closes the dialog and then finishes the scan activity behind it.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndFinishHandler(private val activity: DeviceScanActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
