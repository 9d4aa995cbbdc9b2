/*
 * Success callback for a watch data sync. It sets the helper's sync state to Finish, then resumes
 * the waiting coroutine with true.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchManagerHelperSyncSuccess(private val helper: WatchManagerHelper, private val continuation: CancellableContinuation<Boolean>) : (() -> Unit) {

    /// 同步成功
    override fun invoke() {
        LogUtils.d("同步成功")
        // The state is set before the resume, so it is already Finish when the suspended caller
        // continues.
        helper.setWatchSyncState(TransmissionStatus.Finish)
        continuation.resume(true)
    }
}
