/*
 * Failure callback for a weather push: it logs the code and message, then resumes the waiting
 * coroutine with null instead of throwing. The caller therefore sees the failure as a null result,
 * not as an exception.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchManagerHelperSetWeatherFailure(private val continuation: CancellableContinuation<Boolean?>) : ((Int, String) -> Unit) {

    /// Invoke 设置天气失败
    override fun invoke(code: Int, message: String) {
        LogUtils.d("天气请求 ===== fail code $code message $message")
        continuation.resume(null)
    }
}
