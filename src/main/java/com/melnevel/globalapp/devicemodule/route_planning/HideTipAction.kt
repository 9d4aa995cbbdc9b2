/*
 * A no-argument callback that hides the planning tip by clearing the activity's flag.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal class HideTipAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        activity.isShowTip = false
    }
}
