/*
 * Passes each sync progress value to an optional listener after logging it; with a null listener,
 * progress is only logged.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils

internal class WatchManagerHelperSyncProgress(private val syncProgress: ((Int) -> Unit)?) : ((Int) -> Unit) {

    /// 同步进度
    override fun invoke(progress: Int) {
        LogUtils.d("同步进度 = $progress")
        syncProgress?.invoke(progress)
    }
}
