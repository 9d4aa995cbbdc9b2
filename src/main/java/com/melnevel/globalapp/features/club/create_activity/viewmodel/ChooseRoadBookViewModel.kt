/*
 * Loads one page of road-book routes for a chooser screen, choosing the backend query by the
 * current routeBookType. Callers set routeBookType on the view model, then collect
 * getRouteBookList with a page index. The flow runs the matching suspend fetch on the IO
 * dispatcher and emits a single list. The recommend and search queries send the cached user
 * coordinates only when a location has been obtained, and null otherwise.
 */
package com.melnevel.globalapp.features.club.create_activity.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.RoutePlanListResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog
import com.melnevel.globalapp.dialog.ChooseRoadBookTypeDialog.RoadBookType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChooseRoadBookViewModel : BaseViewModel() {

    /**
     * Holds the chosen route id for callers; nothing in this class reads or writes it.
     */
    var selectedId: Int? = null

    /**
     * Read inside the flow builder, so its value is taken when a flow is collected, not when
     * getRouteBookList is called.
     */
    var routeBookType = ChooseRoadBookTypeDialog.RoadBookType.My

    /**
     * 获取收藏路书列表
     */
    private suspend fun getCollectRouteBookList(pageIndex: Int): List<RouteInfo> {
        return NewApiService.getInstance()
            .getRoutesCollectList(pageIndex = pageIndex, pageSize = PAGE_SIZE)
            .data.items
    }

    /**
     * 获取我的路书列表
     */
    private suspend fun getMyRouteBookList(pageIndex: Int): List<RouteInfo> {
        return NewApiService.getInstance()
            .getRoutesFindList(isAll = false, pageIndex = pageIndex, pageSize = PAGE_SIZE)
            .data.items
    }

    /**
     * 获取推荐路书列表
     */
    private suspend fun getRecommendRouteBookList(pageIndex: Int): List<RouteInfo> {
        val manager = LocalCacheManager.getInstance()
        val notObtainedUserLocation = manager.isNotObtainedUserLocation
        val lat = if (notObtainedUserLocation) null else manager.userLat.toDouble()
        val lng = if (notObtainedUserLocation) null else manager.userLng.toDouble()
        return NewApiService.getInstance().getRoutesSearchList(
            lat, lng, null, 0, false, pageIndex = pageIndex, pageSize = PAGE_SIZE
        ).data.items
    }

    private suspend fun getSearchRouteBookList(pageIndex: Int, key: String?): List<RouteInfo> {
        LogUtils.d(" === getSearchRouteBookList ===== key word ${key} ")
        // A null or empty key returns an empty list without any network request, so a blank search
        // shows no results.
        if (key.isNullOrEmpty()) return emptyList()
        val manager = LocalCacheManager.getInstance()
        val notObtainedUserLocation = manager.isNotObtainedUserLocation
        val lat = if (notObtainedUserLocation) null else manager.userLat.toDouble()
        val lng = if (notObtainedUserLocation) null else manager.userLng.toDouble()
        return NewApiService.getInstance().getRoutesSearchList(
            latitude = lat, longitude = lng, key = key, pageIndex = pageIndex, pageSize = PAGE_SIZE
        ).data.items
    }

    /**
     * Each collection makes one request for up to PAGE_SIZE items and emits once; service errors
     * propagate to the collector.
     */
    fun getRouteBookList(pageIndex: Int, key: String? = null): Flow<List<RouteInfo>> = flow {
        val list = when (routeBookType) {
            RoadBookType.Search -> getSearchRouteBookList(pageIndex, key)
            RoadBookType.Recommend -> getRecommendRouteBookList(pageIndex)
            RoadBookType.My -> getMyRouteBookList(pageIndex)
            RoadBookType.Collected -> getCollectRouteBookList(pageIndex)
        }
        emit(list)
    }.flowOn(Dispatchers.IO)

    fun set() {}

    companion object {
        /**
         * Shared page size for all four queries.
         */
        private const val PAGE_SIZE = 10
    }

}
