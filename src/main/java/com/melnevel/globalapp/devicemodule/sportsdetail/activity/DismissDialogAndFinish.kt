/*
 * Function object that dismisses the given MaterialDialog, then finishes the held
 * SportsDetailActivity.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.afollestad.materialdialogs.MaterialDialog

private class DismissDialogAndFinish(
  private val activity: SportsDetailActivity,
) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    dialog.dismiss()
    activity.finish()
  }
}
