/*
 * Runs the delete request for segmentsId as a flow: onStart and onCompletion toggle the requesting
 * flag, and each emitted value goes to DeleteSegmentCollect.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DeleteSegmentCoroutine(private val activity: SegmentDetailActivity) {
    suspend fun run() {
        activity.viewModel.deleteSegment(activity.viewModel.segmentsId)
            .onStart{
                DeleteSegmentOnStart(activity).invoke(this)
            }
            .onCompletion {
                DeleteSegmentOnCompletion(activity).invoke(this, it)
            }.collectLatest {
                // A null emission is treated the same as false.
                DeleteSegmentCollect(activity).invoke(it == true)
            }
    }
}
