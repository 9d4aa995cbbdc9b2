/*
 * Suspend predicate: true only when a route's totalPraise equals -1, while zero or any other value
 * gives false.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.RouteInfo

internal class RoadBookSearchActivityIsPraiseEmpty : suspend (RouteInfo) -> Boolean {
    override suspend fun invoke(routeInfo: RouteInfo): Boolean {
        return routeInfo.totalPraise == -1
    }
}
