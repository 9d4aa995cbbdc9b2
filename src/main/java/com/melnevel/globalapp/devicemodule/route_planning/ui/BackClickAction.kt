/*
 * Adapts a no-argument callback so that invoking it runs the detail activity's back handler.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

class BackClickAction(private val activity: PlanningRouteDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackClicked()
    }
}
