/*
 * Reacts to the Boolean result of a collect or cancel-collection action, and does nothing when the
 * value is false. On true it updates the view model's collected flag, re-caches the loaded route
 * detail and posts the collect and collected-list refresh events. It also notifies the Flutter
 * side. The self flag additionally refreshes the matching item in the user's own route list.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.cache.AppCacheDiskManager

import kotlinx.coroutines.flow.FlowCollector

private class CollectAndCancelCollectionCollector(
    private val viewModel: PlanningRouteDetailViewModel,
    private val isCollect: Boolean,
    private val self: Boolean,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.isCollectedState = isCollect
            viewModel._viewStates.value?.routeDetailV2?.apply {
                // Re-saves the current detail under routeID, and is skipped when no detail is
                // loaded in the view state.
                AppCacheDiskManager.getInstance()
                    .putRoadBookDetails(this, viewModel.routeID)
            }
            RoadBookCollectEvent.post(viewModel.routeID, isCollect)
            if (self) {
                RefreshMyRoadListEvent.post(
                    viewModel.routeID,
                    isCollect,
                    operate = RefreshMyRoadListEvent.Companion.Operate.RefreshItem
                )
            }
            RefreshCollectedRoadListEvent.post(viewModel.routeID, isCollect)
            viewModel.roadBookOperationNotifyFlutterUseCase.notifyUpdate(
                viewModel.routeID,
                isCollect
            )
        }
    }
}
