/*
 * Collects paged route results, storing each snapshot on the activity as mPagingData before
 * submitting it to the adapter, so the activity keeps the latest one.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.paging.PagingData
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.FlowCollector

internal class RoadBookSearchActivityPagingCollector(
    private val activity: RoadBookSearchActivity,
) : FlowCollector<PagingData<RouteInfo>> {
    override suspend fun emit(value: PagingData<RouteInfo>) {
        activity.mPagingData = value
        activity.mAdapter.submitData(value)
    }
}
