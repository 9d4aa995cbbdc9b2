/*
 * Resumes the waiting coroutine with true; paired with a failure callback that throws, this pair
 * never delivers false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SetCallSuccessCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        continuation.resume(true)
    }
}
