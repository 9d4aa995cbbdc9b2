/*
 * Resets the focus marker, then rechecks the display status, without suspending.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal val ResetFocusMarkerAction = { activity: PlanningRouteActivity ->
    activity.resetCurrentFocusMarker()
    activity.checkCurrentDisplayStatus()
}
