/*
 * Singleton factory that returns a fresh RouteHotSearchKeyAdapter on each call, so separate calls
 * never share one instance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.route_planning.adapter.RouteHotSearchKeyAdapter

internal object RoadBookSearchActivityHotSearchKeyAdapterProvider : () -> RouteHotSearchKeyAdapter {
    override fun invoke(): RouteHotSearchKeyAdapter {
        return RouteHotSearchKeyAdapter()
    }
}
