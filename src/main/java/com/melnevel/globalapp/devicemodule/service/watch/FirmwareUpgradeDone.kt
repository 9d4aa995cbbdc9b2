/*
 * Resumes a coroutine waiting on a firmware upgrade with true once the upgrade reports completion.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation

private class FirmwareUpgradeDone(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(true))
    }
}
