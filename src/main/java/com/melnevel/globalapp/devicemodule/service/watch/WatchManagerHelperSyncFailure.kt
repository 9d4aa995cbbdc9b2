/*
 * Failure callback for a watch data sync. It marks the helper's sync state as DataTransError, then
 * resumes the waiting coroutine by throwing a WatchException whose code is always 0 and whose
 * message is always syncFailure.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class WatchManagerHelperSyncFailure(private val helper: WatchManagerHelper, private val continuation: CancellableContinuation<Boolean>) : (() -> Unit) {

    override fun invoke() {
        LogUtils.d("同步失败")
        // The state is set before the resume, so it is already in place when the suspended caller
        // continues.
        helper.setWatchSyncState(TransmissionStatus.DataTransError)
        continuation.resumeWithException(WatchManagerHelper.WatchException(0, "syncFailure"))
    }
}
