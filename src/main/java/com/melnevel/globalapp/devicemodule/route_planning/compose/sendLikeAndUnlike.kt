/*
 * Sends a like or unlike intent whose code depends on the view model's current isLiked flag, and
 * may open a review prompt after a like.
 */
package com.melnevel.globalapp.devicemodule.route_planning.compose

import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

internal suspend fun sendLikeAndUnlike(
    viewModel: PlanningRouteDetailViewModel,
    activity: PlanningRouteDetailActivity
) {
    // 5 removes an existing like, 2 adds one
    val likeTyp =
        if(viewModel.isLiked) 5 else 2
    // Unlike isCollectedState in the collect path, isLiked is not changed here; only the code is
    // sent.
    viewModel.routeDetailChannel.send(
        PlanningRouteDetailViewModel.RouteDetailIntent.LikeAndUnlike(
            likeTyp
        )
    )
    // Example: isLiked false gives code 2, so a route not marked isSelf shows the dialog; code 5
    // never does.
    if (likeTyp == 2
        && !viewModel.isSelf
    ) activity.triggerReviewDialog(RecordScene.LikeOrCollectRoute)
}
