/*
 * A reusable function object that dismisses whatever MaterialDialog it is handed.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissMaterialDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
