/*
 * Firmware upgrade failure callback that ends the waiting coroutine with false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class FirmwareUpgradeFailure(private val continuation: CancellableContinuation<Boolean>) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, m: String) {
        // Code and message are dropped, so callers see only false.
        continuation.resume(false)
    }
}
