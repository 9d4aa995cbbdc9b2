/*
 * Toasts the dialog's check-network string, posts false to isRequesting, then dismisses the
 * dialog, in the same order as reportSaveNetworkError.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog

internal fun PlanningRouteActivity.reportSaveNetworkErrorAgain(dialog: EditRoadBookBottomDialog) {
    dialog.getString(R.string.save_error_pls_check_network).toast()
    viewModel.isRequesting.postValue(false)
    dialog.dismiss()
}
