/*
 * Fetches the full area list and caches it, but only on a successful response; exceptions are
 * printed and never rethrown.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.NewApiService

internal suspend fun getAllArea() {
    try {
        val allArea = NewApiService.getInstance().getAllArea()
        if (allArea.isSuccessful) {
            CacheManager.getInstance().provinceBeanList = allArea.body()?.data
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
