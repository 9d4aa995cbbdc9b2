/*
 * Holds fixed app-wide values: build and logging flags, list status codes, page sizes, and a
 * Mapbox token chosen by which channel check matches first.
 */
package com.melnevel.globalapp.config

import com.melnevel.globalapp.common.Util

object ConstantConfig {

    val isDebug: Boolean = false
    val isRelease: Boolean = true

    /**
     * Six distinct codes, 1 to 6, covering refresh and load-more outcomes, empty data and a failed
     * fetch.
     */
    const val REFRESH_COMPLETED = 1
    const val REFRESH_COMPLETED_NO_MORE = 2
    const val LOAD_MORE_COMPLETED = 3
    const val LOAD_MORE_COMPLETED_NO_MORE = 4
    const val EMPTY_DATA = 5
    const val FAILED_TO_GET_DATA = 6

    /**
     * Items per list page; LIST_PAGE_SIZE_20 is the larger size.
     */
    const val LIST_PAGE_SIZE = 10
    const val LIST_PAGE_SIZE_20 = 20

    val showHttpLog = false
    val openLog = false

    // 按渠道选择 Mapbox token
    val mapboxKey: String =
        if (Util.isOEM())
            "YOUR_MAPBOX_TOKEN"
        else if (Util.isCN())
            "YOUR_MAPBOX_TOKEN_CN"
        else if (Util.isGlobal())
            "YOUR_MAPBOX_TOKEN"
        else
            "YOUR_MAPBOX_TOKEN"

    /**
     * Lazy with no synchronization; its initializer only yields false.
     */
    val isCnAndHuawei: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        false
    }

    /** Whether tapping one's own avatar on the personal page opens the profile editor. */
    fun showPersonEditTheOtherInfo(): Boolean = true
}
