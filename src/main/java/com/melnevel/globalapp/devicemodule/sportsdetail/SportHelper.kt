/*
 * Deletion runs as a cold Flow on the IO dispatcher, so it starts again each time it is collected.
 * It emits one Boolean, unless the server call throws, in which case the exception reaches the
 * collector. The local row is only flagged with deleteStatus 1, which the activity-list queries
 * filter out. The cache is cleared by a separate call covering the summary, track and lap keys.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail

import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Deletes a ride: on the server when it has a ride id (-1 means not uploaded), then marks its local
 * row deleted and drops its cached detail.
 */
class SportHelper {

    private val sportsDetailCacheManager by lazy { SportsDetailCacheManager() }

    fun deleteActivity(rideId: Int, fitId: Long?): Flow<Boolean> = flow {
        val deleted = if (rideId != -1) {
            // A response whose data is null or false counts as not deleted, and the local row is
            // then left as it is.
            NewApiService.getInstance().delActivity(mapOf("rideId" to rideId.toString())).data == true
        } else {
            true
        }
        if (deleted) {
            val dao = AppDatabase.sportActivityDao
            // Rides without a server id are looked up by file id. If fitId is also null, nothing
            // is marked, yet true is still emitted.
            val activity = if (rideId != -1) dao.getActivityById(rideId.toLong()) else fitId?.let { dao.getActivityByFileId(it) }
            activity?.let {
                it.deleteStatus = 1
                dao.updateActivity(it)
            }
        }
        emit(deleted)
    }.flowOn(Dispatchers.IO)

    suspend fun deleteActivityCache(rideId: Int) {
        // deleteActivity never calls this, so cached detail stays until the caller runs it.
        sportsDetailCacheManager.remove(SportsDetailViewModel.SUMMARY_CACHE_KEY + rideId)
        sportsDetailCacheManager.remove(SportsDetailViewModel.TRACK_CACHE_KEY + rideId)
        sportsDetailCacheManager.remove(SportsDetailViewModel.LAP_CACHE_KEY + rideId)
    }
}
