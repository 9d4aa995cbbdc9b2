/*
 * Clears isRequesting when the delete flow ends, whether it finished normally, failed or was
 * cancelled.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.flow.FlowCollector

class DeleteSegmentOnCompletion(private val activity: SegmentDetailActivity) {
    suspend fun invoke(it: FlowCollector<Boolean>, throwable: Throwable?) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
