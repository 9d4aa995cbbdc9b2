/*
 * Wraps a disk cache of string values in its own cache directory, which all instances share
 * through the companion.
 */
package com.melnevel.globalapp.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import java.io.File

class SportsDetailCacheManager {
    companion object {
        private val DISK1_FILE = File(Utils.getApp().cacheDir.absolutePath, "SportsDetailCache")
        private val cacheUtil = CacheDiskUtils.getInstance(DISK1_FILE)
    }

    fun cacheSize(): Long = cacheUtil.cacheSize

    fun clear(): Boolean = cacheUtil.clear()

    fun getString(key: String): String? = cacheUtil.getString(key)

    fun put(key: String, value: String) {
        // Entry lifetime in seconds: 60*60*24*30 = 2,592,000, which is thirty days.
        val MONTH = 60 * 60 * 24 * 30
        cacheUtil.put(key, value, MONTH)
    }

    fun remove(key: String) {
        cacheUtil.remove(key)
    }
}
