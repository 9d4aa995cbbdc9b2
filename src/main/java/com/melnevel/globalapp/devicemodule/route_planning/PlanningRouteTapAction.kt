/*
 * Builds a BottomSheetToggleAction for the activity and invokes it immediately.
 */
package com.melnevel.globalapp.devicemodule.route_planning

fun PlanningRouteTapAction(activity: PlanningRouteActivity) {
    BottomSheetToggleAction(activity)()
}
