/*
 * Completes an offline upload by logging success and resuming with true, the only true result
 * among the offline callbacks shown.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OfflineFileSuccessCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.d("离线星历 uploadSuccess uploadSuccess")
        continuation.resume(true)
    }
}
