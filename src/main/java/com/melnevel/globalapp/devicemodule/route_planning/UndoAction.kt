package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PlanningRouteViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to undo. The receiver must be a PlanningRouteViewModel or invoke throws
 * ClassCastException.
 */
@Suppress("KotlinFunctionalInterfaceConversion", "unused")
internal class UndoAction(receiver: Any): FunctionReferenceImpl(0, receiver, PlanningRouteViewModel::class.java,  "undo", "undo()V", 0 ) ,Function0<Unit> {
    override fun invoke() {
        (receiver as PlanningRouteViewModel).undo()
    }
}
