/*
 * Firmware upgrade success callback that resumes the waiting coroutine with true, the counterpart
 * to the failure callback's false.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class FirmwareUpgradeSuccess(private val continuation: CancellableContinuation<Boolean>) :
    () -> Unit {
    override fun invoke() {
        continuation.resume(true)
    }
}
