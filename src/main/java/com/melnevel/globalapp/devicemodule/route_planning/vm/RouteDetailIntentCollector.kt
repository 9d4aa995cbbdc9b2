/*
 * Maps view intents onto PlanningRouteDetailViewModel calls. Each emit returns only after its
 * handler call returns, so intents are handled one at a time in arrival order.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel.RouteDetailIntent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches each incoming [RouteDetailIntent] to the matching view model action.
 */
internal class RouteDetailIntentCollector(
    private val viewModel: PlanningRouteDetailViewModel
) : FlowCollector<RouteDetailIntent> {
    override suspend fun emit(value: RouteDetailIntent) {
        when (value) {
            is RouteDetailIntent.GetRouteDetail -> {
                // The route ID comes from the intent, not from viewModel.routeID.
                viewModel.getRouteDetail(value.routeID)
            }

            is RouteDetailIntent.LikeAndUnlike -> {
                // The action type is passed through as is, so its like or unlike meaning is
                // decided downstream.
                viewModel.likeAndUnlike(value.actionType)
            }

            is RouteDetailIntent.CollectAndCancelCollection -> {
                // Only the collected flag comes from the intent. isSelf is read from the view
                // model when the intent is handled.
                viewModel.collectAndCancelCollection(
                    value.isCollected,
                    viewModel.isSelf
                )
            }

            is RouteDetailIntent.BrowseOtherPeopleRoadBooks -> {
                // No intent data is passed along.
                viewModel.browseOtherPeopleRoadBooks()
            }
        }
    }
}
