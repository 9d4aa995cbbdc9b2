/*
 * Fetches the next page from the view model and routes results, errors and completion to the
 * load-more handlers.
 */
package com.melnevel.globalapp.features.community.push

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun loadMoreActiveList(activity: CommunityPushActivity, layout: SmartRefreshLayout) {
    // Advanced before the request; the catch rolls it back, so a failed page 3 leaves page at 2.
    activity.page++
    activity.viewModel.requestActiveListData(activity.page)
        .catch { e ->
            activity.page--
            OnLoadMoreErrorHandler(layout).onError(e)
        }
        .onCompletion { cause -> OnLoadMoreCompletionHandler().onCompletion(cause) }
        .collect(OnLoadMoreDataCollector(activity, layout))
}
