/*
 * Logs each update result, then shows the success toast whether the flag is true or false.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal suspend fun SegmentListActivity.collectUpdateSegmentsResult(success: Boolean) {
    LogUtils.d("更新设备赛段 -> $success")
    toast(getString(R.string.update_success))
}
