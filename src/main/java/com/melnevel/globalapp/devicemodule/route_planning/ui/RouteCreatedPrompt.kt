/*
 * Shows a one-button prompt after a route is created, naming the route in the text. Confirming
 * posts a reload event for my road list and finishes the activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.core.RouteInformation

/**
 * 创建路书成功的弹窗Function
 */
class RouteCreatedPrompt internal constructor(
    val activity: PlanningRouteDetailActivity,
    val view: View
) : (RouteInformation?) -> Unit {

    override fun invoke(route: RouteInformation?) {
        // A null route, or one with an empty title, shows no prompt at all, whereas the reversal
        // prompt accepts a null title.
        if (route != null && route.title.isNotEmpty()) {
            val defMsg = view.context.getString(R.string.route_created_success)
            val msg = defMsg.replace("[]", route.title)

            activity.showPromptDialog(content = msg,
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
                onConfirm = {
                    activity.viewModel.viewStates.value?.routeDetailV2?.let {
                        RefreshMyRoadListEvent.post(it.summary.roadId, operate = RefreshMyRoadListEvent.Companion.Operate.LoadData)
                    }
                    activity.finish()
                })
        }
    }
}
