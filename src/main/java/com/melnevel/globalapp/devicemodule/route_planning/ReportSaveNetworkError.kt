/*
 * On a failed save, toasts the check-network message, clears the requesting flag, then dismisses
 * the edit dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog

internal fun PlanningRouteActivity.reportSaveNetworkError(dialog: EditRoadBookBottomDialog) {
    dialog.getString(R.string.save_error_pls_check_network).toast()
    // Uses postValue, whereas clearRequestingFlag assigns value directly.
    viewModel.isRequesting.postValue(false)
    dialog.dismiss()
}
