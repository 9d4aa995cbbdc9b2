/*
 * Handles a refresh result by replacing the adapter's data, ending the layout's refresh state and
 * showing the list. It shows the empty view when no items came back, and sets the view model's
 * clickEnable to whether the list has items.
 */
package com.melnevel.globalapp.features.community.push

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

//刷新
class RefreshDataCollector(
    private val activity: CommunityPushActivity,
    private val layout: SmartRefreshLayout
) : FlowCollector<List<MyActivityBean>> {
    override suspend fun emit(value: List<MyActivityBean>) {
        LogUtils.d("refreshData collect")
        // Only the first two beans start expanded; a one-item list expands just that one.
        value.take(2).forEach { bean: MyActivityBean ->
            bean.isExpand = true
        }
        activity.myActivityAdapter.setNewData(value)
        // Fewer than 10 items marks this as the last page, so load-more stays off until the next
        // refresh.
        if (value.size < 10) {
            layout.finishRefreshWithNoMoreData()
        } else {
            layout.finishRefresh()
        }
        activity.recyclerView.visibility = View.VISIBLE
        if (value.isEmpty()) {
            activity.myActivityAdapter.setEmptyView(activity.emptyViewBinding.root)
            activity.viewModel.clickEnable = false
        } else {
            activity.viewModel.clickEnable = true
        }
    }
}
