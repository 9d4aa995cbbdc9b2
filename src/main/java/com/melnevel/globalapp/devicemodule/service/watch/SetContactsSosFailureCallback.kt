/*
 * Fails the waiting SOS contacts operation by resuming with a WatchManagerHelper.WatchException
 * holding the code and message, so the suspended caller throws instead of getting false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class SetContactsSosFailureCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(code, message))
    }
}
