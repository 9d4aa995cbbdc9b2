/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.melnevel.globalapp.devicemodule.base

import com.afollestad.materialdialogs.MaterialDialog

object ShowErrorDialogDismisser : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = dialog.dismiss()
}
