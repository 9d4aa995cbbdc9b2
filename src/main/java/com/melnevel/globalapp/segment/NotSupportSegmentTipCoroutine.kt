/*
 * Toasts the segment helper's not-supported tip, and falls back to the request_failed string when
 * the tip is null.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.R

class NotSupportSegmentTipCoroutine(private val activity: SegmentDetailActivity) {
    suspend fun run() {
        val tip = activity.viewModel.segmentHelper.getNotSupportSegmentTip() ?: activity.getString(
            R.string.request_failed
        )
        activity.toast(tip)
    }
}
