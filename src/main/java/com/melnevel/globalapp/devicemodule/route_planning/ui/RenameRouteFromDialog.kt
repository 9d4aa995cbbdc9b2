/*
 * Sends the current route's edited title, remark, visibility and sport type to the server. It then
 * reloads the details on success or toasts an error, and in every outcome resets isRequesting and
 * dismisses the dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RenameRouteBean
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog

/**
 * 线路编辑完成，提交修改到服务器
 */
suspend fun PlanningRouteDetailActivity.renameRouteFromDialog(
    title: String,
    remark: String,
    whoCanWatch: Int,
    sportType: Int,
    dialog: EditRoadBookBottomDialog
) {
    runCatching {
        NewApiService.getInstance().renameRoute(
            RenameRouteBean(viewModel.routeID, title, remark, whoCanWatch, sportType)
        )
    }.onSuccess { result ->
        if (result.data) {
            isEditRouteBookSuccess = true
            getDetailData()
        } else {
            // A false data field means the change was not applied, so the server's message is
            // shown instead of a reload.
            result.message.toast()
        }

        viewModel.isRequesting.value = false
        dialog.dismiss()
    }.onFailure {
        val netErr = dialog.getString(R.string.netwo_err)
        netErr.toast()

        viewModel.isRequesting.value = false
        dialog.dismiss()
    }
}
