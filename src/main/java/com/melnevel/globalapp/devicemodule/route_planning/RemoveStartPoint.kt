/*
 * Removes the planned route's start point by delegating to the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

suspend fun removeStartPoint(activity: PlanningRouteActivity) {
    activity.viewModel.removeStartPoint()
}
