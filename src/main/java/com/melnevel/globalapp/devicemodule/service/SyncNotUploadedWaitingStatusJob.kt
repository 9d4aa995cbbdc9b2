/*
 * Marks each NotStart activity in needSyncActivityList as Waiting on the handler and then passes
 * it to setIsCurReadData. Entries in other statuses are not touched.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import kotlinx.coroutines.CoroutineScope

internal class SyncNotUploadedWaitingStatusJob(
    private val needSyncActivityList: List<ActivityListBean>?,
    private val handler: DeviceBleManagerHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null list makes invoke do nothing, and an empty list does the same.
        needSyncActivityList?.forEach {
            if (it.fileStatus == ActivityFileStatus.NotStart) {
                handler.setActivityFitFileStatus(it, ActivityFileStatus.Waiting)
                handler.setIsCurReadData(it)
            }
        }
    }
}
