/*
 * Pages route results for a Paging 3 pager, ten items per request, taking them from a search
 * endpoint, a find endpoint, or a disk-cached first page. load picks the source from isAll, key
 * and page, records the page count from the first page's total, and turns an empty item list into
 * a NoDataError result. requestCallback receives true before each request and false when it ends,
 * whether with a page or an error.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.delay

class RoutesFindPagingSource(
    val apiService: NewApiService,
    val latitude: Double? = null,
    val longitude: Double? = null,
    private val isAll: Boolean,
    val key: String? = null,
    private val minDistance: Int? = null,
    private val maxDistance: Int? = null,
    private val minAscent: Int? = null,
    private val maxAscent: Int? = null,
    val exerciseType: Int? = null,
    private val roadBookType: Int? = null,
    private val isFriendPriority: Boolean? = null,
    private val isCollectPriority: Boolean? = null,
    private val sortType: Int? = null,
    private val requestCallback: ((Boolean) -> Unit)? = null
) : PagingSource<Int, RouteInfo>() {

    /**
     * Set only while loading page 1, so later pages compare against the count from the latest
     * first-page load; before that it is 0.
     */
    private var totalPages: Int = 0
    /**
     * Returning null makes every refresh start again from page 1, since a null params.key maps to
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        return null
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        try {
            val page = params.key ?: 1
            requestCallback?.invoke(true)
            // The cache branch runs only for page 1 with isAll false and key null; every other
            // combination reads straight from the network.
            val routInfoWrap = if (isAll ||
                key != null ||
                page != 1){
                // isAll false uses getRoutesFindList; isAll true uses getRoutesSearchList, which
                // also takes latitude and longitude.
                if (!isAll) {
                    apiService.getRoutesFindList(
                        isAll,
                        key,
                        minDistance,
                        maxDistance,
                        minAscent,
                        maxAscent,
                        exerciseType,
                        roadBookType,
                        isFriendPriority,
                        isCollectPriority,
                        sortType,
                        page,
                        10,
                    )
                        .data
                } else {
                    apiService.getRoutesSearchList(
                        latitude,
                        longitude,
                        key,
                        null,
                        null,
                        minDistance,
                        maxDistance,
                        minAscent,
                        maxAscent,
                        exerciseType,
                        roadBookType,
                        sortType,
                        page,
                        10,
                    )
                        .data
                }
            }else{
               // runCatching absorbs a failed network call, so a copy cached by an earlier success
               // can still be returned.
               val result = kotlin.runCatching {  apiService.getRoutesFindList(
                   isAll,
                   key,
                   minDistance,
                   maxDistance,
                   minAscent,
                   maxAscent,
                   exerciseType,
                   roadBookType,
                   isFriendPriority,
                   isCollectPriority,
                   sortType,
                   page,
                   10,
               ).data
               }
                if (result.isSuccess){
                    val it = result.getOrThrow()
                    LogUtils.d("test------1 刷新缓存 $it")
                    AppCacheDiskManager.getInstance().putMyRoadBook(it)
                }
                //刷新后再获取缓存
                delay(50)
                LogUtils.d("test------ 获取缓存")
                // If getOrNull yields null, !! throws, and the catch below turns that into
                // LoadResult.Error.
                AppCacheDiskManager.getInstance().getMyRoadBook().getOrNull()!!
            }
            if (page == 1) {
                // Example: a total of 25 gives ceil(2.5) = 3 pages.
                totalPages = Math.ceil(routInfoWrap.total / 10.0).toInt()
                LogUtils.e("RoutesFindPagingSource totalPages = $totalPages")
            }
            // An empty page becomes an error result instead of an empty Page.
            if (routInfoWrap.items.isNullOrEmpty()) {
                throw NoDataError()
            } else {
                requestCallback?.invoke(false)
                // nextKey becomes null when page equals totalPages (page 3 of 3 ends appending),
                // and a null prevKey means nothing loads before the first page.
                return LoadResult.Page(
                    data = routInfoWrap.items,
                    prevKey = null,
                    nextKey = if (page == totalPages) null else page + 1
                )
            }
        } catch (e: Exception) {
            LogUtils.d("load =====  error ${e.message}")
            // This also clears the in-progress flag when the load fails.
            requestCallback?.invoke(false)
            return LoadResult.Error(e)
        }
    }
}
