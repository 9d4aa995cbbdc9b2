/*
 * Stores the map search history as one JSON string in a disk cache, and reads and writes it on the
 * IO dispatcher. The list is saved and loaded as a whole under one key, so each put replaces the
 * list stored before it.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapSearchHistoryCacheManager {
    companion object {
        private const val MAP_SEARCH_HISTORY: String = "map_search_history"
        private val DISK_FILE = File(Utils.getApp().cacheDir.absolutePath, "MapSearchHistoryCache")
        /**
         * The cache is held in the companion, so every instance reads and writes the same cache
         * directory.
         */
        private val cacheUtil: CacheDiskUtils = CacheDiskUtils.getInstance(DISK_FILE)
    }

    fun clear() {
        cacheUtil.clear()
    }

    suspend fun getSearchResultList(): Result<List<SearchResultBean>> {
        return withContext(Dispatchers.IO) {
            // Malformed JSON comes back as a failed Result instead of an exception thrown to the
            // caller.
            kotlin.runCatching {
                Gson().fromJson<List<SearchResultBean>>(
                    cacheUtil.getString(MAP_SEARCH_HISTORY),
                    object : TypeToken<List<SearchResultBean>>() {}.type
                )
            }
        }
    }

    suspend fun putSearchResultList(searchResultLis: List<SearchResultBean>) {
        withContext(Dispatchers.IO) {
            // Errors from serializing or writing are caught and dropped, so the caller gets
            // nothing to check.
            kotlin.runCatching {
                cacheUtil.put(MAP_SEARCH_HISTORY, Gson().toJson(searchResultLis))
            }
        }
    }

    /**
     * Takes any key; the history list itself is stored under MAP_SEARCH_HISTORY.
     */
    fun remove(key: String) {
        cacheUtil.remove(key)
    }
}
