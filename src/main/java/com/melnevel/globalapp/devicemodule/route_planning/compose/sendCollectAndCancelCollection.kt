/*
 * Flips the route's collected flag on the view model, sends the new value as an intent on its
 * channel, and may open a review prompt.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

internal suspend fun sendCollectAndCancelCollection(
    viewModel: PlanningRouteDetailViewModel,
    activity: PlanningRouteDetailActivity
) {
    // The flag is flipped before sending, so the intent carries the new state; two calls restore
    // the original value.
    viewModel.isCollectedState = !viewModel.isCollectedState
    viewModel.routeDetailChannel.send(
        PlanningRouteDetailViewModel.RouteDetailIntent.CollectAndCancelCollection(
            viewModel.isCollectedState
        )
    )
    // Only a newly collected route not marked isSelf opens the review dialog; uncollecting never
    // does.
    if (
        viewModel.isCollectedState
        && !viewModel.isSelf
    ) {
        activity.triggerReviewDialog(RecordScene.LikeOrCollectRoute)
    }
}
