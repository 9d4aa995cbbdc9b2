/*
 * Removes the start point, refreshes marker and display, then clears tempStartEndLocation.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal suspend fun PlanningRouteActivity.removeStartPointCoroutine() {
    viewModel.removeStartPoint()
    resetCurrentFocusMarker()
    checkCurrentDisplayStatus()
    // Cleared only after the display check has run.
    tempStartEndLocation = null
}
