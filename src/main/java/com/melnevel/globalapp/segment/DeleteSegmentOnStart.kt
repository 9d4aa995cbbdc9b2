/*
 * Sets isRequesting before the delete flow emits; postValue works from any thread.
 */
package com.melnevel.globalapp.segment

import kotlinx.coroutines.flow.FlowCollector

class DeleteSegmentOnStart(private val activity: SegmentDetailActivity) {
    suspend fun invoke(it: FlowCollector<Boolean>) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
