/*
 * Closes whatever dialog it is handed, for use as a button callback.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
