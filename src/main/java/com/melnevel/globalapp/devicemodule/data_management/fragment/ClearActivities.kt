/*
 * Deletes all ride activities through the API, setting the view model's busy flag around the call
 * and refreshing the list only on success.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

/**
 * 清除所有活动数据
 */
internal suspend fun ActivityListFragment.clearActivities() {
    viewModel?.isRequesting?.postValue(true)
    runCatching {
        NewApiService.getInstance().debugDeleteRideActivity()
    }.onSuccess {
        LogUtils.d("onSuccess  $it")
        ToastUtils.showShort("清除成功")
        binding.refreshLayout.autoRefresh()
    }.onFailure {
        LogUtils.d("onFailure  $it")
        ToastUtils.showShort("清除失败")
    }
    // Reached after either outcome, so the busy flag is cleared both ways.
    viewModel?.isRequesting?.postValue(false)
}
