/*
 * Removes a waypoint from the view model by its location; an item whose location is null is
 * ignored.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo

suspend fun removeWaypoint(itemInfo: PointItemInfo,activity: PlanningRouteActivity) {
    itemInfo.location?.let {
        activity.viewModel.removeWaypoint(it)
    }
}
