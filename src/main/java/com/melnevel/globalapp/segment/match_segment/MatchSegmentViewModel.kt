/*
 * Keeps the searched segment and a not-found flag as Compose state and builds the match request
 * from that segment. requestMatchSegmentSearch runs in viewModelScope and sets the inherited
 * isRequesting flag around an exact search that keeps only the first hit. requestMatchSegment
 * reads the stored segment's id, so a search must succeed before a match.
 */
package com.melnevel.globalapp.segment.match_segment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MatchSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MatchSegmentViewModel : BaseViewModel() {

    /**
     * Only the search sets this. A null value means there is nothing to match yet.
     */
    var segmentInfoState: SegmentInfo? by mutableStateOf(null)
        private set

    var showNoFoundSegment: Boolean by mutableStateOf(false)
        private set

    fun clearContent() {
        segmentInfoState = null
        showNoFoundSegment = false
    }

    /**
     * This is a cold flow, so nothing is read or sent until it is collected. The segment id is
     * taken at collection time, and the response data is emitted once.
     */
    fun requestMatchSegment(activityId: Int): Flow<Boolean> {
        return flow {
            val segmentId = segmentInfoState?.id ?: throw Exception("segmentId is null")
            emit(
                NewApiService.getInstance().requestMatchSegment(
                    MatchSegmentRequestBean(
                        activityId,
                        listOf(segmentId)
                    )
                ).data
            )
        }
    }

    fun requestMatchSegmentSearch(inputId: String) {
        viewModelScope.launch {
            isRequesting.postValue(true)
            runCatching {
                // Null data and an empty list both give null, which counts as not found.
                val result = NewApiService.getInstance().segmentExactlySearch(inputId).data
                result?.firstOrNull()
            }.onSuccess { result ->
                LogUtils.d("requestMatchSegmentSearch success $result")
                // Not-found shows only after a successful search with no match; a failure clears
                // both fields.
                showNoFoundSegment = result == null
                segmentInfoState = result
            }.onFailure {
                // Cancellation is rethrown so that a cancelled scope is not reported as a search
                // failure.
                if (it is CancellationException) throw it
                LogUtils.d("requestMatchSegmentSearch failure $it")
                clearContent()
                it.toastErrorMessage()
            }
            isRequesting.postValue(false)
        }
    }
}
