/*
 * Loads one page of a member's segments for a ride as a cold Flow. The request runs only when the
 * flow is collected, and it emits that page's items once.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RideAllSegmentViewModel : BaseViewModel() {

    fun getNewRideAllSegments(rideId:Int,member:Int,pageIndex: Int): Flow<List<SegmentInfo>> {
        return flow {
            // Page size is fixed at 10, so callers step pageIndex to reach later items.
            val segmentListResponse = NewApiService.getInstance().getMemberRideAllSegment(
                rideId,member,pageIndex,10
            )
            // Exceptions from the request are not caught here, so they reach the collector.
            val list = segmentListResponse.data.items
            emit(list)
        }
    }
}
