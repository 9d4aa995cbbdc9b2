/*
 * Turns an SDK success callback into a coroutine result by resuming the suspended caller with
 * true; a continuation can be resumed only once.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchManagerHelperSetMessageOnOffSuccess(private val continuation: CancellableContinuation<Boolean>) : (() -> Unit) {

    override fun invoke() {
        continuation.resume(true)
    }
}
