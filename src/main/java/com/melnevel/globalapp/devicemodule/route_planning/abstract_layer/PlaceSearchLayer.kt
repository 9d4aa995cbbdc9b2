/*
 * Declares place search for a backend: searchPlace returns backend-specific Any results, which go
 * back into getPlaceInformation or getPlaceName.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import android.content.Context
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * 地点搜索接口
 */
interface PlaceSearchLayer {
    /** 搜索地点 */
    suspend fun searchPlace(location: Location? = null, place: String): List<Any?>?

    /** 获取地点信息 */
    suspend fun getPlaceInformation(place: Any?): Location?

    /**
     * 获取地图的名称信息
     * [searchResult] 地图SDK的结果值
     * return 地点名称，详细位置
     */
    fun getPlaceName(searchResult: Any): Pair<String, String>

    /**
     * The default returns null, so callers must treat null as no nearby results.
     */
    suspend fun searchNearbyByLocation(context: Context, location: Location): List<SearchResultBean>? =
        null
}
