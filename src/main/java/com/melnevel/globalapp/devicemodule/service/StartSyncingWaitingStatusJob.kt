/*
 * Moves each activity still in NotStart to Waiting on the handler, then passes it to
 * setIsCurReadData. Activities in any other status are left alone, and a status change happens
 * before each registration.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import kotlinx.coroutines.CoroutineScope

internal class StartSyncingWaitingStatusJob(
    private val activities: List<ActivityListBean>,
    private val handler: DeviceBleManagerHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activities.forEach {
            if (it.fileStatus == ActivityFileStatus.NotStart) {
                handler.setActivityFitFileStatus(it, ActivityFileStatus.Waiting)
                handler.setIsCurReadData(it)
            }
        }
    }
}
