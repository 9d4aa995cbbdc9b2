/*
 * Serves as the collector at the end of a Boolean like/unlike flow, tied to one action type and
 * view model. A false value changes nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.RoadBookLikesEvent
import com.melnevel.globalapp.cache.AppCacheDiskManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * On a successful like/unlike, updates the liked state, refreshes the cached
 * route details and broadcasts the change.
 */
internal class LikeAndUnlikeResultCollector(
    private val actionType: Int,
    private val viewModel: PlanningRouteDetailViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Only action type 2 counts as liked. Any other value clears isLiked.
            viewModel.isLiked = actionType == 2
            // This caches whatever detail the current view state holds, unchanged. If there is no
            // state or detail, caching is skipped but the event is still posted.
            viewModel._viewStates.value?.routeDetailV2?.let {
                AppCacheDiskManager.instance.putRoadBookDetails(
                    it,
                    routeId = viewModel.routeID
                )
            }
            // Subscribers receive the route ID and the same liked flag derived from actionType.
            RxBus.default.post(
                RoadBookLikesEvent(
                    viewModel.routeID,
                    actionType == 2
                )
            )
        }
    }
}
