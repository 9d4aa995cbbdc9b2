/*
 * Removes the planned route's end point by delegating to the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

suspend fun removeEndPoint(activity: PlanningRouteActivity) {
    activity.viewModel.removeEndPoint()
}
