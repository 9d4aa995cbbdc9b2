/*
 * Calls undo on the receiver, which is cast to PlanningRouteViewModel on each call; a receiver of
 * any other type makes the call throw ClassCastException.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel

@Suppress("KotlinFunctionalInterfaceConversion", "unused")
internal class UndoAction(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (receiver as PlanningRouteViewModel).undo()
    }
}
