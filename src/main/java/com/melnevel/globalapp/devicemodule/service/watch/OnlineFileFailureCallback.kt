/*
 * Ends a pending online upload as failed by logging the message and resuming the waiting coroutine
 * with false rather than an exception.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OnlineFileFailureCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        // The error code is ignored; only the message is logged.
        LogUtils.d("在线星历请求 uploadFailure uploadFailure message $message")
        continuation.resume(false)
    }
}
