/*
 * Gives a property reference to routeDetailV2 on RouteDetailUiState; the receiver activity is not
 * read.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel

val PlanningRouteDetailActivity.RouteDetailV2Property
    get() =
        PlanningRouteDetailViewModel.RouteDetailUiState::routeDetailV2
