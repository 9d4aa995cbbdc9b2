/*
 * Logs the error code and message, then resumes the waiting coroutine with false, so the suspended
 * caller returns normally instead of throwing.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OfflineFileRequestErrorCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        LogUtils.d(" 离线星历 请求失败 code $code message $message")
        // A CancellableContinuation resumes once; a second resume throws IllegalStateException.
        continuation.resume(false)
    }
}
