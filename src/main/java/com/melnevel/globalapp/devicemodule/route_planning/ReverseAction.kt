/*
 * A parameterless callback that asks the route-planning view model to reverse the planned route.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

/**
 * 反向
 */
internal class ReverseAction(
    private val viewModel: PlanningRouteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reverse()
    }
}
