/*
 * Deletes all ride activities through the API and, on success, reloads the list, waits for that
 * reload to finish and then runs testSyncAll.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.coroutines.delay

/**
 * 清除所有活动数据，刷新结束后同步全部
 */
internal suspend fun ActivityListFragment.clearActivitiesAndSync() {
    viewModel?.isRequesting?.postValue(true)
    runCatching {
        NewApiService.getInstance().debugDeleteRideActivity()
    }.onSuccess {
        LogUtils.d("onSuccess  $it")
        ToastUtils.showShort("清除成功")
        // Cleared before the wait below, which can last several seconds.
        viewModel?.isRequesting?.postValue(false)
        binding.refreshLayout.autoRefresh()
        // Polls every second until the refresh layout is back to None.
        while (true) {
            if (binding.refreshLayout.state == RefreshState.None) {
                break
            }
            delay(1000)
        }
        testSyncAll()
    }.onFailure {
        LogUtils.d("onFailure  $it")
        ToastUtils.showShort("清除失败")
        viewModel?.isRequesting?.postValue(false)
    }
}
