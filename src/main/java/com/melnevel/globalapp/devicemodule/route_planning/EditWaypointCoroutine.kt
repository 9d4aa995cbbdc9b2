/*
 * Moves the given waypoint to the current camera location, then resets the focus marker and
 * rechecks the display status.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal suspend fun PlanningRouteActivity.editWaypointCoroutine(location: Location) {
    // Throws if the camera location is null.
    viewModel.editWaypoint(location, currentCameraLocation!!)
    resetCurrentFocusMarker()
    checkCurrentDisplayStatus()
}
