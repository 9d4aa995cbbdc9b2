/*
 * Completes an online upload by logging success and resuming with true, the only true result among
 * the online callbacks shown.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OnlineFileSuccessCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.d("在线星历请求 uploadSuccess uploadSuccess")
        continuation.resume(true)
    }
}
