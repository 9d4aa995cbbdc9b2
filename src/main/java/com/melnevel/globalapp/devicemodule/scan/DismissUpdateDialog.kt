/*
 * A reusable callback object that dismisses whatever MaterialDialog it receives.
 */
package com.melnevel.globalapp.devicemodule.scan

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissUpdateDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
