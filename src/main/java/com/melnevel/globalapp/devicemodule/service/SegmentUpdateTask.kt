/*
 * Runs the device segment update as a flow and shows a toast and a log line for each result, or on
 * failure.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.segment.util.SegmentHelper

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class SegmentUpdateTask(private val handler: DeviceBleManagerHandler) {
    suspend fun run() {
        SegmentHelper().updateDeviceSegment(handler)
            .catch {
                ToastUtils.showShort(R.string.fail)
                LogUtils.d("码表需要更新赛段-> catch " + it.stackTraceToString())
            }
            .collectLatest {
                ToastUtils.showShort(R.string.update_success)
                LogUtils.d("码表需要更新赛段-> $it")
            }
    }
}
