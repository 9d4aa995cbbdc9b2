/*
 * Runs place search for the map screen. initPlaceSearchLayer picks the search backend that matches
 * the map layer and must run before getSearchResult. Search results and the recent-search history
 * both go into the same adapter through setListData. Saving a chosen place rewrites the cached
 * history with that place first.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.cache.MapSearchHistoryCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.maps.AMapSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapBoxSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

/**
 * 地图搜索：关键字搜索地点，选中的地点存入最近搜索记录
 */
class MapSearchViewModel : BaseViewModel() {

    val adapter = MapSearchResultAdapter()

    /**
     * Accessing it before initPlaceSearchLayer throws UninitializedPropertyAccessException.
     */
    private lateinit var placeSearchLayer: PlaceSearchLayer

    private val historyCacheManager = MapSearchHistoryCacheManager()

    /**
     * 搜索方式跟随地图图层，未知图层用天地图
     */
    fun initPlaceSearchLayer(context: Context, mapLayerType: String) {
        // Any layer type other than the two named strings gets the Tianditu search.
        placeSearchLayer = when (mapLayerType) {
            "GaoDeAMap" -> AMapSearchImplement(context)
            "Mapbox" -> MapBoxSearchImplement()
            else -> TdtSearchImplement()
        }
    }

    fun showRecentSearchHistory() {
        viewModelScope.launch {
            // A failed cache read shows an empty list.
            setListData(historyCacheManager.getSearchResultList().getOrNull() ?: emptyList())
        }
    }

    suspend fun getSearchResult(location: Location, key: String): List<SearchResultBean> {
        // A null result from the backend means no results.
        val results = placeSearchLayer.searchPlace(location, key) ?: return emptyList()
        return results.filterNotNull().map {
            val name = placeSearchLayer.getPlaceName(it)
            // One getPlaceInformation call per result, run one after another, so n suggestions
            // cost n extra lookups.
            SearchResultBean(name.first, name.second, placeSearchLayer.getPlaceInformation(it))
        }
    }

    fun setListData(list: List<SearchResultBean>) {
        // Copied into a new mutable list, because the adapter takes ownership of the list it is
        // given.
        adapter.setNewData(list.toMutableList())
    }

    /**
     * 最近的记录排在最前，同一地点只保留一条，最多 [MAX_HISTORY] 条
     */
    fun saveSearchResultToCache(searchResultBean: SearchResultBean) {
        viewModelScope.launch {
            val history = historyCacheManager.getSearchResultList().getOrNull() ?: emptyList()
            // Duplicates are matched by equals. Example: history [B, A, C] and saving A gives [A,
            // B, C]; saving a new item D onto ten entries drops the oldest one.
            val newHistory = (listOf(searchResultBean) + history.filter { it != searchResultBean }).take(MAX_HISTORY)
            historyCacheManager.putSearchResultList(newHistory)
        }
    }

    companion object {
        private const val MAX_HISTORY = 10
    }
}
