/*
 * Reloads the device's route plan list into mRouteLists. It posts Synchronizing, then Finish or
 * DataTransError, on firstAutoGetRoutePlanListStatusLiveData. The finally block refreshes the data
 * management route adapter after each attempt, whether it succeeds or fails.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

internal suspend fun DeviceBleManagerHandler.syncRoutePlanList() {
    // 读取码表线路列表数据
    // 更新读取线路列表状态为：正在进行中
    firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.Synchronizing)
    // The list is cleared before the read, so a failed read leaves it empty rather than stale.
    mRouteLists.clear()
    try {
        val result = readRoutePlanList()
        // A null result still posts Finish, with an empty list.
        result?.let { list ->
            mRouteLists.addAll(list)
        }
        // 更新读取线路列表状态：完成
        firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.Finish)
    } catch (e: CommandError) {
        LogUtils.d("读取线路列表错误 CommandError = $e")
        // 更新读取线路列表状态失败
        firstAutoGetRoutePlanListStatusLiveData.postValue(TransmissionStatus.DataTransError)
    } finally {
        // 更新数据模块界面，更新线路列表数据
        mBaseViewModelSet?.find { it is DataManagementViewModel }?.let {
            (it as DataManagementViewModel).routePlanListAdapter.notifyDataSetChanged()
        }
    }
}
