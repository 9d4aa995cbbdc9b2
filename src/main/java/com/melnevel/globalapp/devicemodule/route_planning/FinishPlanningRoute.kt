/*
 * Closes PlanningRouteActivity with finish() and sets no activity result.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal fun PlanningRouteActivity.finishPlanningRoute() {
    finish()
}
