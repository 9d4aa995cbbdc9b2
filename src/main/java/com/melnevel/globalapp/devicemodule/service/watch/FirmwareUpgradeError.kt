/*
 * Ends a pending firmware upgrade wait with false on any error; code and message are dropped, so
 * no exception reaches the caller.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation

private class FirmwareUpgradeError(private val continuation: CancellableContinuation<Boolean>) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        continuation.resumeWith(Result.success(false))
    }
}
