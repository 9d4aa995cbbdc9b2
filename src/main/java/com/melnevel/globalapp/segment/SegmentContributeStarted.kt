/*
 * Sets the shared isRequesting flag when contributing to a segment begins.
 */
package com.melnevel.globalapp.segment

/**
 * 开始给挑战投稿
 *
 */
internal fun SegmentDetailActivity.onSegmentContributeStarted() {
    viewModel.isRequesting.postValue(true)
}
