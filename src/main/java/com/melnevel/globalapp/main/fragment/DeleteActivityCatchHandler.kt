/*
 * Catch handler for a failed activity deletion: logs the full stack trace, then calls
 * toastErrorMessage on the error, emitting nothing to the flow.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.deleteActivityCatch(
    error: Throwable,
) {
    LogUtils.e("catch = ${error.stackTraceToString()}")
    error.toastErrorMessage()
}
