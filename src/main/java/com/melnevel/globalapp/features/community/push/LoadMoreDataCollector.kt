/*
 * Receives each page of beans from the load-more flow, appends it to the activity's adapter, then
 * ends the layout's load-more state.
 */
package com.melnevel.globalapp.features.community.push

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

class OnLoadMoreDataCollector(
    private val activity: CommunityPushActivity,
    private val layout: SmartRefreshLayout
) : FlowCollector<List<MyActivityBean>> {
    override suspend fun emit(value: List<MyActivityBean>) {
        LogUtils.d("OnLoadMore collect")
        activity.myActivityAdapter.addData(value)
        // A page shorter than 10 counts as the last: 7 items disables further loading, while
        // exactly 10 leaves it on.
        if (value.size < 10) {
            layout.finishLoadMoreWithNoMoreData()
        } else {
            layout.finishLoadMore()
        }
    }
}
