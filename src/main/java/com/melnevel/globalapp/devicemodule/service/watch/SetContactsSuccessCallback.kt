/*
 * Resumes the waiting coroutine with true; its failure counterpart throws, so this pair never
 * delivers false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SetContactsSuccessCallback(
    private val continuation: CancellableContinuation<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        continuation.resume(true)
    }
}
