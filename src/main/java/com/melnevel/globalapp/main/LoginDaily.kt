/*
 * Reports the daily login with the cached user position, sending null for any coordinate cached as
 * the string "0.0". Any exception, such as a number parse failure, is swallowed.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService

internal suspend fun runLoginDaily() {
    runCatching {
        val dLatitude = LocalCacheManager.getInstance().userLat
        val latitude = if (dLatitude == "0.0") null else dLatitude.toDouble()
        val dLongitude = LocalCacheManager.getInstance().userLng
        val newApiService = NewApiService.getInstance()
        newApiService.loginDaily(
            latitude,
            if (dLongitude == "0.0") null else dLongitude.toDouble()
        )
    }
}
