/*
 * Handles route detail error responses by showing a non-cancelable dialog that ends the activity,
 * and ignores a null value. Code 5007 first tells the Flutter side to remove this route from its
 * collected list, then offers confirm or cancel. Every other code shows the server message with a
 * single button.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.flutter.IgpPlugin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Each call creates a new collector bound to this activity.
 */
fun PlanningRouteDetailActivity.routeDetailResponseCollector() = RouteDetailResponseCollector(this)

class RouteDetailResponseCollector(
    private val activity: PlanningRouteDetailActivity
) : FlowCollector<NewCommonResponse?> {

    override suspend fun emit(value: NewCommonResponse?) {
        value?.let {
            if (it.code == 5007) {
                IgpPlugin.sInstance.sendEventToFlutter(
                    "refresh_my_collect_road_book_list_event",
                    mutableMapOf(
                        "isDelete" to true,
                        "roadId" to activity.viewModel.routeID
                    )
                )
                activity.showPromptDialog(
                    content = activity.getString(R.string.the_road_book_is_hidden),
                    isCancelable = false,
                    onConfirm = {
                        activity.lifecycleScope.launch {
                            // Cleared before sending so that the intent built next carries false.
                            activity.viewModel.isCollectedState = false
                            activity.viewModel.routeDetailChannel.send(
                                PlanningRouteDetailViewModel.RouteDetailIntent.CollectAndCancelCollection(
                                    activity.viewModel.isCollectedState
                                )
                            )
                            // Runs only after send returns, so the intent reaches the channel
                            // before the activity closes.
                            activity.finish()
                        }

                    },
                    onCancel = {
                        activity.finish()
                    }
                )
            } else {
                // A null message falls back to an empty string rather than to a default text.
                activity.showPromptDialog(
                    content = it.message ?: "",
                    positiveButtonResId = R.string.i_know,
                    isShowNegativeButton = false,
                    isCancelable = false,
                    onConfirm = {
                        activity.finish()
                    }
                )
            }
        }
    }

}
