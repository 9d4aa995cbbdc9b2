/*
 * Shows the person dialog only when the view model supports segments and show is true, and it
 * checks segment support first.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

suspend fun SportsDetailActivity.showPersonDialogIfSupported(show: Boolean) {
  if (viewModel.isSupportSegment() && show) {
    showPersonDialog()
  }
}
