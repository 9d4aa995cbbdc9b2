package com.melnevel.globalapp.devicemodule.route_planning

internal class ResetFocusMarkerAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    /**
     * Clears the focus marker and refreshes display status without touching the route.
     */
    override fun invoke() {
        activity.resetCurrentFocusMarker()
        activity.checkCurrentDisplayStatus()
    }
}
