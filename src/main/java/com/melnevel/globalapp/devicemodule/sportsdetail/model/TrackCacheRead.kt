/*
 * Reads a ride's cached track data, keyed by a prefix plus the ride id, and parses it from JSON
 * with Gson. The result is null when caching is turned off or the entry is missing.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.RideActivityTrackDataBean

import kotlinx.coroutines.CoroutineScope

internal class TrackCacheRead(private val notUseCaching: Boolean?, private val model: SportsDetailViewModel, private val rideId:Int) {
    suspend operator fun invoke(scope: CoroutineScope) =
        if (notUseCaching == true){null}else {
            // runCatching turns a cache-read or Gson exception into null instead of failing the
            // caller.
            runCatching {
                // 先从缓存中读取
                val trackDataCache =
                    model.sportsDetailCacheManager.getString("TRACK_CACHE_KEY" + rideId)
                if (trackDataCache != null) {
                    Gson().fromJson(trackDataCache, RideActivityTrackDataBean::class.java)
                } else {
                    null
                }
            }.getOrNull()
        }
}
