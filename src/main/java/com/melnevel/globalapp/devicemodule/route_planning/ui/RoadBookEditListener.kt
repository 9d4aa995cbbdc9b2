/*
 * Relays the edit dialog's confirm click: it raises isRequesting, then runs renameRouteFromDialog
 * in the dialog's lifecycle scope, which later clears the flag and dismisses the dialog.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.devicemodule.route_planning.dialog.EditRoadBookBottomDialog
import kotlinx.coroutines.launch

internal class RoadBookEditListener(
    private val activity: PlanningRouteDetailActivity,
    private val dialog: EditRoadBookBottomDialog
) : EditRoadBookBottomDialog.Listener {

    override fun onClickConfirm(title: String?, remark: String?, whoCanWatch: Int, sportType: Int) {
        activity.viewModel.isRequesting.value = true

        dialog.lifecycleScope.launch {
            // A null title or remark is sent as an empty string.
            activity.renameRouteFromDialog(title ?: "", remark ?: "", whoCanWatch, sportType, dialog)
        }
    }
}
