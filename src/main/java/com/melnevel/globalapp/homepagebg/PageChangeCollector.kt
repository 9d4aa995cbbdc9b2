/*
 * Collects page indices from the pager flow and has the view model recompute the background size
 * for each page it receives.
 */
package com.melnevel.globalapp.homepagebg

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(private val activity: HomePageBgImageActivity) : FlowCollector<Int> {
    override suspend fun emit(pageIndex: Int) {
        LogUtils.d("页面改变响应-> pageIndex = ${pageIndex}")
        activity.viewModel.initCurrentBgSize(pageIndex)
    }
}
