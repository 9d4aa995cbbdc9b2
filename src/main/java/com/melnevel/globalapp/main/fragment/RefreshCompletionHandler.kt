/*
 * Completion hook for the refresh flow: logs, then stops the SmartRefreshLayout's refresh
 * animation. The error argument is never read, so this runs the same way after success and after
 * failure.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<MyActivityBean>>.refreshCompletionHandler(
    error: Throwable?,
    refreshLayout:SmartRefreshLayout,
) {
    LogUtils.d("refreshData onCompletion")
    refreshLayout.finishRefresh()
}
