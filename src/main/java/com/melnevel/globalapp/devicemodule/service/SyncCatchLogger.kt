/*
 * Logs a sync failure's full stack trace at debug level.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils

internal suspend fun logSyncCatch(e: Throwable) {
    LogUtils.d("码表传感器上传到服务器-> catch  ${e.stackTraceToString()}")
}
