/*
 * Failure callback for setting user info that resumes the suspended coroutine by throwing a
 * WatchException built from the SDK's code and message, so the caller sees the failure as an
 * exception.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class WatchManagerHelperSetUserInformationFailure(private val continuation: CancellableContinuation<Boolean>) : (Int, String) -> Unit {

    /// Invoke 设置用户信息失败
    override fun invoke(code: Int, message: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(code, message))
    }
}
