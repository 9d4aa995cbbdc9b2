/*
 * Removes the focused start, end or waypoint through the view model, then clears the focus; a null
 * focus removes nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal suspend fun applyLocationRemoval(activity: PlanningRouteActivity) = activity.run {
  when (listFocusLocation) {
    viewModel.currentStep.value?.routeStructure?.startLocation -> viewModel.removeStartPoint()
    viewModel.currentStep.value?.routeStructure?.endLocation -> viewModel.removeEndPoint()
    else -> listFocusLocation?.let { viewModel.removeWaypoint(it) }
  }
  listFocusLocation = null
}
