/*
 * Dialog callback that dismisses the dialog it receives and then finishes the held activity.
 */
package com.melnevel.globalapp.devicemodule.base

import com.afollestad.materialdialogs.MaterialDialog

class DisconnectPromptDialogFinisher(private val activity: BaseActivity<*>): (MaterialDialog)->Unit{
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
