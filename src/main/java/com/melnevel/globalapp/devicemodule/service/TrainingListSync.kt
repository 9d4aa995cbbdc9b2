/*
 * Reloads the device's workout list into mTrainingLists. It posts Synchronizing, then Finish or
 * DataTransError, on firstAutoGetTrainingListStatusLiveData. The finally block refreshes the data
 * management training adapter after each attempt, whether it succeeds or fails.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

internal suspend fun DeviceBleManagerHandler.syncTrainingList() {
    //读取码表训练列表数据
    //更新读取训练列表状态为：正在进行中
    firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.Synchronizing)
    // The list is cleared before the read, so a failed read leaves it empty rather than stale.
    mTrainingLists.clear()
    try {
        val result = readWorkoutList()
        // A null result still posts Finish, with an empty list.
        result?.let { list ->
            mTrainingLists.addAll(list)
        }
        //更新读取训练列表状态：完成
        firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.Finish)
    } catch (e: CommandError) {
        LogUtils.d("读取训练列表错误 CommandError = $e")
        //更新读取训练列表状态失败
        firstAutoGetTrainingListStatusLiveData.postValue(TransmissionStatus.DataTransError)
    } finally {
        //更新数据管理模块界面，更新训练列表数据
        mBaseViewModelSet?.find { it is DataManagementViewModel }?.let {
            (it as DataManagementViewModel).trainingListAdapter.notifyDataSetChanged()
        }
    }
}
