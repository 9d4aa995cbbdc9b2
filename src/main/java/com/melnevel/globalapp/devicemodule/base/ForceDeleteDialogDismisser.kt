/*
 * Posts false to the shared force-delete flag and dismisses the dialog given at construction,
 * ignoring the clicked one.
 */
package com.melnevel.globalapp.devicemodule.base

import com.afollestad.materialdialogs.MaterialDialog

class ForceDeleteDialogDismisser(private val dialog: MaterialDialog): (MaterialDialog)->Unit{
    override fun invoke(clickedDialog: MaterialDialog) {
        BaseViewModel.isShowForceDeleteDialog.postValue(false)
        dialog.dismiss()
    }
}
