/*
 * Dialog button callback that closes the given MaterialDialog and does nothing else.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog

object GrantedDismissDialogAction :
        (MaterialDialog) -> Unit {

    override fun invoke(materialDialog: MaterialDialog) {
        materialDialog.dismiss()
    }
}
