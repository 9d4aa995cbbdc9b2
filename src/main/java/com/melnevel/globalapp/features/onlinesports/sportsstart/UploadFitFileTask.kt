/*
 * Collects the view model's FIT upload flow, logs when it starts, and passes each emitted Int to
 * UploadFitFileCollector, which opens the detail screen.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.widget.Toast
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

// Uploads the FIT file; on failure the activity is set back to paused.
suspend fun uploadFitFileTask(activity: SportsStartActivity, onlineData: OnlineSportsDataEntity) {
    LogUtils.d("完成了-> upFitFile start")

    // collect suspends until the flow ends; catch handles only upstream errors, so a failure
    // thrown by the collector's emit still propagates to the caller.
    activity.viewModel.uploadFitFile(activity)
        .onStart {
            LogUtils.d("上传fit文件开始")
        }.catch { error ->
            LogUtils.d("上传fit文件失败 ${error.stackTraceToString()}")
            // 这里需要将 sportsActId 的状态改为【暂停】
            activity.viewModel.updateSportsStatus(
                onlineData.id,
                OnlineState.PAUSE.value
            )
            val tStr = activity.getString(R.string.save_error_pls_check_network)
            // The user only gets this toast; no retry follows here.
            activity.toast(tStr)
        }.collect(
            UploadFitFileCollector(activity)
        )
    LogUtils.d("完成了-> upFitFile end")
}
