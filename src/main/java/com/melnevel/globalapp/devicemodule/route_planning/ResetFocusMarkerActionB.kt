/*
 * The same reset-then-recheck sequence, but visible only inside this file.
 */
package com.melnevel.globalapp.devicemodule.route_planning

private val ResetFocusMarkerActionB = { activity: PlanningRouteActivity ->
    activity.resetCurrentFocusMarker()
    activity.checkCurrentDisplayStatus()
}
