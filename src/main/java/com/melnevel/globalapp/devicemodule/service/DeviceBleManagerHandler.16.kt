package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CheckUploadedFileInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceBleManagerHandler {

    // 获取活动列表流程的步骤日志
    private var getActivityListLog = CopyOnWriteArrayList<SyncActivityStepBean>()

    private var fileNameList: List<String> = emptyList()

    // 轮圈大小状态
    var wheelSizeState by mutableStateOf(0)
        private set

    // 从服务器查询已上传的文件，标记活动的上传状态；请求失败时记录日志并抛出异常
    private suspend fun setActivityUploadedStatus(
        activities: List<HistoryActivity>,
        fileNameList: List<String>
    ): List<ActivityListBean> {
        val uploadedFileResponse = runCatching {
            NewApiService.getInstance30()
                .getActivitySyncList(CheckUploadedFileInfoRequestBean(fileNameList))
                .data
        }.onSuccess {
            GetActivityListDataCollection.addLog(
                this,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "成功(流程成功)"
            )
            // The step log is reported on success and on failure alike.
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.onFailure {
            GetActivityListDataCollection.addLog(
                this,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "失败 ${it.message}"
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
            // Rethrowing here sends a failed request on to the caller, so getOrNull below yields
            // null only when the request succeeded with null data.
            throw it
        }.getOrNull()

        LogUtils.d("活动上传-> 从服务器获取已上传的活动 ----网络请求 getUploadedFileInfo  uploadedFileResponse=${uploadedFileResponse?.size} ，$uploadedFileResponse ")

        // A successful response with no data returns an empty list, dropping every activity rather
        // than marking each one as not uploaded.
        if (uploadedFileResponse == null) {
            return ArrayList()
        }

        // Activities with an empty file name are left out because the file name is the match key;
        // the rest are ordered newest first by start time.
        return activities.asSequence()
            .filter { it.fileName.isNotEmpty() }
            .sortedByDescending { it.startTime }
            .map { activity ->
                ActivityListBean(activity, uploadedFileResponse.contains(activity.fileName))
            }
            .toMutableList()
    }

    // 与本地数据库中已上传的活动比对，标记活动的上传状态
    private suspend fun setActivityUploadedStatusCompareWithLocalDatabase(
        activities: List<HistoryActivity>
    ): List<ActivityListBean> = withContext(Dispatchers.IO) {
        // Matching is by file name against the uploaded activities of the current user only.
        val uploadedActivities = AppDatabase.getSportActivityDao()
            .getUploadedActivities(getUserIdentity().userId)

        activities.asSequence()
            .filter { it.fileName.isNotEmpty() }
            .sortedByDescending { it.startTime }
            .map { activity ->
                ActivityListBean(activity, uploadedActivities.any { it.fileName == activity.fileName })
            }
            .toMutableList()
    }

    fun setIsCurReadData(syncActivityList: ActivityListBean) {
        syncActivityList.isCurReadData = true
        calculateHomepageProgress()
    }
}
