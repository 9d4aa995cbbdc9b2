/*
 * Collects paged route results: each emitted snapshot first clears the view model's requesting
 * flag, then goes to the activity's adapter for display.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.paging.PagingData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.flow.FlowCollector

internal class RoadBookSearchActivityCollectedPagingCollectorWithLoading(
    private val activity: RoadBookSearchActivity,
) : FlowCollector<PagingData<RouteInfo>> {
    override suspend fun emit(value: PagingData<RouteInfo>) {
        LogUtils.d("===== loadData ==== false")
        // postValue hands the false value to the main thread, so observers see the flag change a
        // moment later, not at once.
        activity.viewModel.isRequesting.postValue(false)
        activity.mAdapter.submitData(value)
    }
}
