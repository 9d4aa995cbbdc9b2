/*
 * Runs the collect or cancel-collection action on the view model and emits its outcome as one
 * Boolean.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.collectAndCancelCollectionAction(
    viewModel: PlanningRouteDetailViewModel,
    isCollect: Boolean
) {
    // 1 = collect, 4 = cancel collection
    viewModel.routeUserBehaviorAction(
        if (isCollect) 1 else 4
    ).apply {
        // A success emits the response's data flag, and a failure emits false.
        if (isSuccess) emit(this.getOrNull()!!.data)
        if (isFailure) emit(false)
    }
}
