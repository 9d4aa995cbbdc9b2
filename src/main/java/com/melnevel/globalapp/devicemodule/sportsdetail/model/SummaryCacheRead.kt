/*
 * Reads a ride's cached activity summary and parses it from JSON with Gson. The result is null
 * when caching is turned off, the entry is missing, or reading or parsing throws.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.google.gson.Gson
import com.melnevel.globalapp.bean.RideActivityDescriptionBean

import kotlinx.coroutines.CoroutineScope

internal class SummaryCacheRead(private val notUseCaching:Boolean?, private val model: SportsDetailViewModel, private val rideId:Int) {
    suspend operator fun invoke(scope: CoroutineScope) =
        if (notUseCaching == true){null}else {
            runCatching {
                // 先从缓存中读取
                val summaryCache =
                    model.sportsDetailCacheManager.getString("SUMMARY_CACHE_KEY" + rideId)

                if (summaryCache != null) {
                    Gson().fromJson(summaryCache, RideActivityDescriptionBean::class.java)
                } else {
                    null
                }
            }.getOrNull()
        }

}
