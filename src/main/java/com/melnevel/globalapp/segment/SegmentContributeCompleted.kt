/*
 * Clears the shared isRequesting flag once contributing to a segment finishes.
 */
package com.melnevel.globalapp.segment

/**
 * 给挑战投稿完毕
 *
 */
internal fun SegmentDetailActivity.onSegmentContributeCompleted() {
    viewModel.isRequesting.postValue(false)
}
