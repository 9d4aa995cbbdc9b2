/*
 * Writes an error log entry with the exception's message when loading the supported group-riding
 * device types fails.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.handleDeviceTypeLoadError(e: Throwable) {
    LogUtils.e("获取支持团骑设备类型列表失败 error: ${e.message}")
}
