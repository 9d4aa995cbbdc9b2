/*
 * Same focus-based dispatch as applyLocationEdit, written inside run on the activity so its
 * members resolve directly; the focus is cleared after the edit.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal suspend fun applyLocationEditAlt(
  activity: PlanningRouteActivity,
  selected: Location
) = activity.run {
  when (listFocusLocation) {
    viewModel.currentStep.value?.routeStructure?.startLocation -> viewModel.editStartPoint(selected)
    viewModel.currentStep.value?.routeStructure?.endLocation -> viewModel.editEndPoint(selected)
    else -> listFocusLocation?.let { viewModel.editWaypoint(it, selected) }
  }
  listFocusLocation = null
}
