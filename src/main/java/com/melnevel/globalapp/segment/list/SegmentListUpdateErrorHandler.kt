/*
 * Reports a failed segment update: an empty-segment exception gets its own toast, any other
 * throwable gets the generic failure toast, and the stack trace is logged in both cases.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.segment.util.DeviceSegmentEmptyException

internal suspend fun SegmentListActivity.handleUpdateSegmentsError(e: Throwable) {
    if (e is DeviceSegmentEmptyException) {
        toast(getString(R.string.not_stage_data_send_to_sync))
    } else {
        toast(getString(R.string.fail))
    }
    LogUtils.e("更新设备赛段 -> catch :${e.stackTraceToString()}")
}
