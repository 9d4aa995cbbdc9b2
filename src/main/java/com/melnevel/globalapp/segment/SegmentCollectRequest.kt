/*
 * Sends one collect or uncollect operation for the current segment, notifies Flutter on success,
 * and records an analytics event.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent

internal class SegmentCollectRequest(
    private val activity: SegmentDetailActivity,
    private val isCollect: Boolean
) {
    suspend fun run() {
        // Any thrown exception is captured here, so a failed call does not escape run and the
        // event below is still recorded.
        val result = runCatching {
            // segmentsNum falls back to 0 when the detail bean has not been loaded.
            NewApiService.getInstance().segmentMemberActionOperation(
                data = SegmentMemberActionOperationRequestBean(
                    actionType = if (isCollect) 1 else 4,
                    id = activity.viewModel.segmentsId,
                    segmentsNum = activity.viewModel.segmentDetailBean?.segmentsNum ?: 0
                )
            )
        }
        // Flutter is told the new favorite state only when the call did not throw.
        if (result.isSuccess) {
            activity.viewModel.segmentOperationNotifyFlutterUseCase.notifyUpdate(
                segmentId = activity.viewModel.segmentsId,
                isFavorite = isCollect
            )
        }
        // Event 6 is added after every attempt, successful or not.
        SegmentAddEvent.instance.addEvent(
            6,
            segmentId = activity.viewModel.segmentsId
        )
    }
}
