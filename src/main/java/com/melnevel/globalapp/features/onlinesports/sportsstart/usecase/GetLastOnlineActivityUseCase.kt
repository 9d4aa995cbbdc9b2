/*
 * Decides whether the newest stored online activity is returned to the caller: the row comes from
 * the repository, and its status is mapped through OnlineState. Only a started or paused row with
 * enough distance and moving time is returned, otherwise null.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart.usecase

import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.features.onlinesports.sportsstart.OnlineState
import com.melnevel.globalapp.features.onlinesports.sportsstart.repository.OnlineSportsRepository

class GetLastOnlineActivityUseCase(
    private val repository: OnlineSportsRepository
) {
    suspend fun execute(): OnlineSportsDataEntity? {
        var last = repository.getLatestOnlineSportsData()

        // A missing row still reaches fromValue, as status 0.
        val state = OnlineState.fromValue(last?.sportStatus ?: 0)

        LogUtils.d("GetLastOnlineActivityUseCase-> sportStatus = ${state}, lastActivity = $last")

        when (state) {
            OnlineState.NOT_START -> {
                return null
            }

            OnlineState.STOP -> {
                return null
            }

            OnlineState.START, OnlineState.AUTO_PAUSE, OnlineState.PAUSE -> {
                // Example: 99.9 returns null, while 100.0 goes on to the time check.
                val totalDistance = last?.totalDistance ?: 0.0f
                // 需要 判断距离 是否满足 100
                if (totalDistance < 100.0f) {
                    return null
                }
                // 需要 判断时间 是否满足 15
                val totalTime = (last?.totalMovingTime ?: 0L) / 1000
                // Compares whole seconds of totalMovingTime (ms); 15 s passes, 14 s yields null.
                if (totalTime < 15) {
                    return null
                }
                return last
            }
        }
        // Fallback for any state the when does not list.
        return null
    }


}
