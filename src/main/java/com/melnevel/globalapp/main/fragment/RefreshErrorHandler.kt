/*
 * Handles a failed refresh by logging the stack trace, stopping the refresh animation and keeping
 * the list visible. While the fragment is attached, it also shows the no-network view as the
 * adapter's empty view.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<MyActivityBean>>.refreshErrorHandler(
    error: Throwable,
    refreshLayout:SmartRefreshLayout,
    fragment: MyActivityListFragment
) {
    LogUtils.e("catch = ${error.stackTraceToString()}")
    refreshLayout.finishRefresh()
    fragment.binding.recyclerView.visibility = View.VISIBLE
    if (fragment.isAdded) {
        fragment.myActivityAdapter.setEmptyView(fragment.noNetworkViewBinding.root)
    }
}
