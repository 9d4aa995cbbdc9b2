/*
 * A parameterless callback that passes a redo request to the route-planning view model.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

internal class RedoAction(
    private val viewModel: PlanningRouteViewModel
) : ()->Unit {
    override fun invoke() {
        viewModel.redo()
    }
}
