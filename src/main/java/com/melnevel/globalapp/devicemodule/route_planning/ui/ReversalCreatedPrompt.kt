/*
 * Shows a one-button prompt once a reversed route has been created, with its title filled into a
 * string resource. Confirming posts a reload event for my road list and opens the road book list
 * on the mine page.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.core.ReversalInformation
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity

class ReversalCreatedPrompt internal constructor(
    private val activity: PlanningRouteDetailActivity,
    private val view: View
) : (ReversalInformation?) -> Unit {

    override fun invoke(reversalInformation: ReversalInformation?) {
        if (reversalInformation != null) {
            val defMsg = view.context.getString(R.string.route_created_success)
            // A null result shows no prompt, but a null title still shows it, with each "[]" in
            // the text replaced by an empty string.
            val msg = defMsg.replace("[]", reversalInformation.title ?: "")
            activity.showPromptDialog(content = msg,
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
                onConfirm = {
                    activity.viewModel.viewStates.value?.routeDetailV2?.let {
                        RefreshMyRoadListEvent.post(it.summary.roadId, operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                    }
                    RoadBookListActivity.jump(activity, isJumpToMinePage = true)
                })
        }
    }

}
