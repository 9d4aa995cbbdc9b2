/*
 * Asks the view model to delete the route and passes each result it emits to
 * DeleteRoadBookCallback, observed with the activity as lifecycle owner.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

class DeleteRouteAction(private val activity: PlanningRouteDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteRoute()
            .observe(activity) { DeleteRoadBookCallback(activity)(it) }
    }
}
