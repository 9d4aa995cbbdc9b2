/*
 * Logs a fixed failure message for a failed manual flow, without any details from the cause.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceManualBean
import kotlinx.coroutines.flow.FlowCollector

internal class GuideListErrorLogger {
    suspend fun FlowCollector<DeviceManualBean>.invoke(cause: Throwable) {
        LogUtils.e("获取使用指南失败")
    }
}
