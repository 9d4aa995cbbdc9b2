/*
 * Fetches the next page of the fragment's activity list and appends it. The page counter moves
 * forward before the request and is rolled back if the upstream flow throws.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

internal suspend fun MyActivityListFragment.loadMoreActivities(smart: com.scwang.smartrefresh.layout.SmartRefreshLayout) {
    page = page + 1
    viewModel?.requestActiveListData(page)
        ?.catch {
            LogUtils.e("catch = ${it.stackTraceToString()}")
            // Failure restores the page, ends the spinner and logs; no toast, unlike refresh.
            page = page - 1
            smart.finishLoadMore()
        }
        ?.onCompletion {
            LogUtils.d("OnLoadMore onCompletion")
        }
        ?.collect {
            LogUtils.d("OnLoadMore collect")
            myActivityAdapter.addData(it)
            // A batch of fewer than 10 items marks the end of the list. For example, 7 items
            // disables further load-more, while exactly 10 keeps it enabled.
            if (it.size < 10)
                smart.finishLoadMoreWithNoMoreData()
            else
                smart.finishLoadMore()
        }
}
