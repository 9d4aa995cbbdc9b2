/*
 * Success callback for a weather push: it logs, then resumes the waiting coroutine with true. Its
 * continuation holds a non-null Boolean, unlike the nullable one the weather failure callback
 * uses.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchManagerHelperSetWeatherSuccess(private val continuation: CancellableContinuation<Boolean>) : (() -> Unit) {

    /// Invoke 设置天气成功
    override fun invoke() {
        LogUtils.d("天气请求 ===== continuation == true")
        continuation.resume(true)
    }
}
