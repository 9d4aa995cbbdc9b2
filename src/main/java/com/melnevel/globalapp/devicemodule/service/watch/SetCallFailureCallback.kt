/*
 * Fails the waiting operation by resuming with a WatchManagerHelper.WatchException built from the
 * code and message, so the suspended caller throws rather than receiving false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class SetCallFailureCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(code, message))
    }
}
