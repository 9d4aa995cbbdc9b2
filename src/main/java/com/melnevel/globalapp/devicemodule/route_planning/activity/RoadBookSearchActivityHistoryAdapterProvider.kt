/*
 * Singleton factory that returns a fresh RoadBookSearchHistoryAdapter on each call, so separate
 * calls never share one instance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter

internal object RoadBookSearchActivityHistoryAdapterProvider : () -> RoadBookSearchHistoryAdapter {
    override fun invoke(): RoadBookSearchHistoryAdapter {
        return RoadBookSearchHistoryAdapter()
    }
}
