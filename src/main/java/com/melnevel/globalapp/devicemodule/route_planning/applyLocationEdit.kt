/*
 * Runs after a location is picked: the activity's listFocusLocation decides which view-model edit
 * applies the new location.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

// Replaces the focused point (start, end or waypoint) with the selected location.
internal suspend fun applyLocationEdit(
  activity: PlanningRouteActivity,
  selected: Location
) {
  // Matching uses equality with the current step's start and end, so a focused point equal to the
  // start takes the start branch.
  when (activity.listFocusLocation) {
    activity.viewModel.currentStep.value?.routeStructure?.startLocation -> {
      activity.viewModel.editStartPoint(selected)
    }
    activity.viewModel.currentStep.value?.routeStructure?.endLocation -> {
      activity.viewModel.editEndPoint(selected)
    }
    else -> {
      // A null focus reaching this branch edits nothing.
      activity.listFocusLocation?.let { location ->
        activity.viewModel.editWaypoint(location, selected)
      }
    }
  }
  // Cleared afterwards so the next pick does not reuse this target.
  activity.listFocusLocation = null
}
