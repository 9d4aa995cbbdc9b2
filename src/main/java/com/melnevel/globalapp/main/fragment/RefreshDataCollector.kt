/*
 * Applies a freshly loaded activity list to the fragment: replaces the adapter data, ends the
 * refresh and shows the list, or an empty view when there is nothing.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal suspend fun MyActivityListFragment.refreshDataCollect(refreshLayout:SmartRefreshLayout, value: List<MyActivityBean>) {
    LogUtils.d("refreshData collect")
    // Only the first two groups start expanded; a list with fewer than two expands whatever it
    // has.
    value.take(2).forEach { it.isExpand = true }
    myActivityAdapter.setNewData(value)
    // A result under 10 items, such as 7, is treated as the last page, so the layout is told there
    // is no more data.
    if (value.size < 10) {
        refreshLayout.finishRefreshWithNoMoreData()
    } else {
        refreshLayout.finishRefresh()
    }
    binding.recyclerView.visibility = View.VISIBLE
    if (value.isEmpty() && this@refreshDataCollect.isAdded) {
        myActivityAdapter.setEmptyView(emptyViewBinding.root)
    }
}
