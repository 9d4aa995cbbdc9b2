/*
 * Removes the given waypoint, resets the focus marker, rechecks the display status, then clears
 * tempStartEndLocation.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal suspend fun PlanningRouteActivity.removeWaypointCoroutine(location: Location) {
    viewModel.removeWaypoint(location)
    resetCurrentFocusMarker()
    checkCurrentDisplayStatus()
    // Cleared after the display check, not before it.
    tempStartEndLocation = null
}
