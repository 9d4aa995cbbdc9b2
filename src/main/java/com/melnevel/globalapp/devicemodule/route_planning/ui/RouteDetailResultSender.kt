/*
 * Requests the route detail by sending a GetRouteDetail intent with the current routeID into the
 * view model's channel, suspending until the channel accepts it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

class RouteDetailResultSender(private val activity: PlanningRouteDetailActivity) {
    suspend fun send() {
        activity.viewModel.routeDetailChannel.send(PlanningRouteDetailViewModel.RouteDetailIntent.GetRouteDetail(activity.viewModel.routeID))
    }
}
