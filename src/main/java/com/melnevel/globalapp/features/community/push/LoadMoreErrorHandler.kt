/*
 * Logs a failed load-more with its stack trace and ends the layout's load-more state without
 * marking no more data.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

//加载更多
class OnLoadMoreErrorHandler(
    private val layout: SmartRefreshLayout
) {
    suspend fun onError(e: Throwable) {
        LogUtils.e("catch = ${e.stackTraceToString()}")
        layout.finishLoadMore()
    }
}
