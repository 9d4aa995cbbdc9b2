/*
 * Dialog button callback object that only dismisses the dialog it receives.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogAction : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    dialog.dismiss()
  }
}
