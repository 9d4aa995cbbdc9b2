/*
 * Turns an SDK failure callback into a coroutine result: it resumes the suspended caller by
 * throwing a WatchException that carries the SDK's code and message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class WatchManagerHelperSetMessageOnOffFailure(private val continuation: CancellableContinuation<Boolean>) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(code, message))
    }
}
