/*
 * Closes whichever MaterialDialog it is handed, so it can serve as a dialog callback.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
