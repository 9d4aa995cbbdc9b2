/*
 * Clears the requesting flag when the update flow ends, whatever the outcome.
 */
package com.melnevel.globalapp.segment.list

internal suspend fun SegmentListActivity.handleUpdateSegmentsCompletion() {
    viewModel.isRequesting.postValue(false)
}
