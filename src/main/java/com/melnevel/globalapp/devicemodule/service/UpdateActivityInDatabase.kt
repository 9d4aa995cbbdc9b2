/*
 * Marks the stored sport activity for fileId as uploaded by setting uploadStatus to 1 and storing
 * rideId as given, null included, then saves it through the DAO.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.CoroutineScope

internal class UpdateActivityInDatabase(
    private val fileId: Long,
    private val rideId: Long?
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit?> {
        // Exceptions from the lookup or the update become a failed Result. Both outcomes are
        // logged, and the Result is returned to the caller.
        return AppDatabase.sportActivityDao.let { dao ->
            runCatching {
                // A missing activity still counts as success (with a null value)
                dao.getActivityByFileId(fileId)?.let { activity ->
                    activity.uploadStatus = 1
                    activity.rideId = rideId
                    dao.updateActivity(activity)
                    // The value is Unit only when a row was found and updated.
                    Unit
                }
            }.onSuccess {
                LogUtils.d("数据库 活动 -> updateActivity  success")
            }.onFailure {
                LogUtils.d("数据库 活动 -> updateActivity  error = ${it.message}")
            }
        }
    }
}
