/*
 * Success callback for setting user info; it resumes the suspended coroutine with true, and the
 * continuation must be resumed only once.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchManagerHelperSetUserInformationSuccess(private val continuation: CancellableContinuation<Boolean>) : (() -> Unit) {

    /// Invoke 设置用户信息成功
    override fun invoke() {
        continuation.resume(true)
    }
}
