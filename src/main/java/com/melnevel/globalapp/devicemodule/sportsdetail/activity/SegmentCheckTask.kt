/*
 * Checks with the server whether a segment can be created, then opens SegmentActivity for the
 * current ride, whose id falls back to 0.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.segment.SegmentActivity

class SegmentCheckTask(private val activity: SportsDetailActivity) {
    suspend fun run() {
        runCatching {
            activity.viewModel.isRequesting.postValue(true)
            // An exception thrown here goes to onFailure, which clears the requesting flag and
            // toasts the error.
            NewApiService.getInstance().checkCreateSegment()
        }.onSuccess {
            activity.viewModel.isRequesting.postValue(false)
            SegmentActivity.start(
                activity,
                activity.rideId ?: 0
            )
        }.onFailure {
            activity.viewModel.isRequesting.postValue(false)
            it.toastErrorMessage(true)
        }
    }
}
