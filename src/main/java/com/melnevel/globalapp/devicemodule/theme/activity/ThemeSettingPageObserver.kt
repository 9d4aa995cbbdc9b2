/*
 * Forwards each pager page change to the view model; the collect never ends by itself, so this
 * suspends until its coroutine is cancelled.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.common.LogUtils

internal suspend fun observeThemePageChanges(
    pagerState: PagerState,
    activity: ThemeSettingActivity
) {
    // snapshotFlow emits the starting page, then only values that differ from the last one.
    snapshotFlow { pagerState.currentPage }.collect { pageIndex ->
        LogUtils.d("页面改变响应-> pageIndex = ${pageIndex}")
        activity.viewModel.isShowEditComponent(pageIndex)
    }
}
