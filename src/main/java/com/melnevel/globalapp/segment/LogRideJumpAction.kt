/*
 * Supplies the sheet's go-to-segment callback, which only writes a debug log.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import com.melnevel.globalapp.common.LogUtils

internal class LogRideJumpAction(
    private val activity: SegmentDetailActivity
) : (Context, Int) -> Unit {
    override fun invoke(context: Context, rideId: Int) {
        // The log carries the given rideId and the view model's memberId; the Context argument is
        // not read.
        LogUtils.d(" ======= " + "跳转到他人赛段 1" + "====== rideId ${rideId} memberId ${activity.viewModel.memberId}")
    }
}
