package com.melnevel.globalapp.devicemodule.route_planning.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the result of the like/unlike request, or false if the request failed.
 */
internal suspend fun FlowCollector<Boolean>.emitLikeAndUnlikeResult(
    viewModel: PlanningRouteDetailViewModel,
    actionType: Int
) {
    val result = viewModel.routeUserBehaviorAction(actionType)
    // A Result is either success or failure, so exactly one value is emitted.
    if (result.isSuccess)
        emit(result.getOrThrow().data)
    if (result.exceptionOrNull() != null)
        emit(false)
}
