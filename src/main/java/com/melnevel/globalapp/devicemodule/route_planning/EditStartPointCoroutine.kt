/*
 * Sets the start point to the camera location, then refreshes marker and display.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal suspend fun PlanningRouteActivity.editStartPointCoroutine() {
    // Throws if no camera location has been set yet.
    viewModel.editStartPoint(currentCameraLocation!!)
    resetCurrentFocusMarker()
    checkCurrentDisplayStatus()
}
