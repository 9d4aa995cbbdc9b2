/*
 * Fetches a ride's segment dialog items through the shared API service instance and emits them as
 * one list to the supplied flow collector.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentDialogBeanItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun dialogSegmentsFlowBlock(rideId: Int, collector: FlowCollector<List<SegmentDialogBeanItem>>) {
    val response = NewApiService.getInstance().getActivitySegmentDialogs(rideId, 1, 3)
    val data = response.data.items
    collector.emit(data)
}
