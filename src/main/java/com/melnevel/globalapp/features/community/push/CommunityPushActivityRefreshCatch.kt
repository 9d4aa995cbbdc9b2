/*
 * Handles a failed list refresh. It logs the trace, stops the refresh and shows the no-network
 * view as the list's empty view. It also clears the view model's clickEnable flag.
 */
package com.melnevel.globalapp.features.community.push

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Refresh failed: stop the refresh and show the no-network view
internal fun communityPushRefreshCatch(layout: SmartRefreshLayout, activity: CommunityPushActivity, e: Throwable) {
    LogUtils.e("catch = ${e.stackTraceToString()}")
    layout.finishRefresh()
    // Kept visible so that the adapter's empty view can be seen.
    activity.recyclerView.visibility = View.VISIBLE
    activity.myActivityAdapter.setEmptyView(activity.noNetworkViewBinding.root)
    activity.viewModel.clickEnable = false
}
