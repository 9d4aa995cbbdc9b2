/*
 * Fetches the next page of activities, appends it to the adapter and reports success, failure or
 * end of data to the refresh layout.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.catch

internal suspend fun SportsListActivity.loadMore(smartRefreshLayout: SmartRefreshLayout) {
    // Incremented before the request so it names the page being fetched; the catch below rolls it
    // back on failure.
    page += 1
    viewModel.requestActiveListData(page)
        .catch {
            page -= 1
            smartRefreshLayout.finishLoadMore(false)
        }
        .collect {
            myActivityAdapter.addData(it)
            // A short page means the server has no more items
            if (it.size < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
        }
}
