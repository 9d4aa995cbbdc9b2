/*
 * Pages through the user's collected routes ten at a time, sending the same filter and sort values
 * with every request. Page 1 is fetched, written to the disk cache and then read back from that
 * cache. Its total sets the page count that decides when paging stops. requestCallback is told
 * when each load starts and ends.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.delay
import kotlin.math.ceil

class CollectedRoutesPagingSource(
    val apiService: NewApiService,
    val key: String? = null,
    private val minDistance: Int? = null,
    private val maxDistance: Int? = null,
    private val minAscent: Int? = null,
    private val maxAscent: Int? = null,
    val exerciseType: Int? = null,
    private val roadBookType: Int? = null,
    private val sortType: Int? = null,
    private val requestCallback: ((isLoading: Boolean) -> Unit)? = null
) : PagingSource<Int, RouteInfo>() {

    /**
     * Set only when page 1 loads; later pages compare their number against it to decide whether a
     * next key exists.
     */
    private var totalPages = 0

    /**
     * Returning null makes a refresh start with a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RouteInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteInfo> {
        return try {
            val page = params.key ?: 1
            requestCallback?.invoke(true)
            val wrap = if (page == 1) {
                // The first page is refreshed into the disk cache and then read back from it
                runCatching { apiService.getRoutesCollectList(key, minDistance, maxDistance, minAscent, maxAscent, exerciseType, roadBookType, sortType, page, 10).data }.onSuccess {
                    LogUtils.d("test------1 刷新缓存 $it")
                    AppCacheDiskManager.getInstance().putCollectedRoadBook(it)
                }
                delay(50)
                LogUtils.d("test------ 获取缓存")
                // If the cache yields nothing, !! throws, and the catch below turns that into an
                // error result.
                AppCacheDiskManager.getInstance().getCollectedRoadBook().getOrNull()!!
            } else {
                apiService.getRoutesCollectList(key, minDistance, maxDistance, minAscent, maxAscent, exerciseType, roadBookType, sortType, page, 10).data
            }
            if (page == 1) {
                // For example, a total of 25 gives ceil(2.5) = 3 pages.
                totalPages = ceil(wrap.total / 10.0).toInt()
                LogUtils.e("RoutesFindPagingSource" + " totalPages = " + totalPages)
            }

            if (wrap.items.isNullOrEmpty()) {
                // An empty page is returned as LoadResult.Error through the catch block, not as an
                // empty Page.
                throw NoDataError()

            }

            requestCallback?.invoke(false)

            // nextKey is null once page equals totalPages, so with 3 pages the list ends after
            // page 3.
            LoadResult.Page(
                data = wrap.items,
                prevKey = null,
                nextKey = if (page == totalPages) null else page + 1
            )
        } catch (e: Exception) {
            LogUtils.d("load data ====== ${e.message}")
            // The loading flag is cleared on the error path as well.
            requestCallback?.invoke(false)
            return LoadResult.Error(e)
        }
    }
}
