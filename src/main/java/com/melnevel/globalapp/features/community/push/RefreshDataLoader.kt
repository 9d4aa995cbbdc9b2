/*
 * Reloads the list from page 1, passing results to RefreshDataCollector, errors to
 * communityPushRefreshCatch and completion to communityPushRefreshCompletion.
 */
package com.melnevel.globalapp.features.community.push

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun refreshActiveList(activity: CommunityPushActivity, layout: SmartRefreshLayout) {
    val previousPage = activity.page
    activity.page = 1
    activity.viewModel.requestActiveListData(activity.page)
        .catch {
            // Restoring the old page keeps load-more in step: after a failed refresh from page 4,
            // the next load-more asks for page 5.
            activity.page = previousPage
            communityPushRefreshCatch(layout, activity, it)
        }
        .onCompletion { communityPushRefreshCompletion() }
        .collect(RefreshDataCollector(activity, layout))
}
