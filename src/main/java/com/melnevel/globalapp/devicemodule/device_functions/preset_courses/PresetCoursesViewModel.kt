package com.melnevel.globalapp.devicemodule.device_functions.preset_courses

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CourseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

import kotlinx.coroutines.flow.Flow

class PresetCoursesViewModel : BaseViewModel() {

    companion object {
        // 每页加载的路线数据量为 20
        private const val PAGE_SIZE = 20
    }

    /**
     * Read once on first use. Falls back to an empty name when no handler is set.
     */
    private val devName by lazy(LazyThreadSafetyMode.NONE) {
        currBleManagerHandler?.deviceInfo?.deviceName ?: ""
    }

    /**
     * cachedIn keeps loaded pages for the ViewModel's lifetime, so new collectors reuse them.
     */
    val coursePagingDataFlow: Flow<PagingData<CourseBean>> = Pager(
        // It is a high-level configuration for a [PagingSource], which can be consumed by a [PagedList],
        // RxPagedListBuilder, or LivePagedListBuilder, or directly from a Flow via a [Pager].
        PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = {
            CoursePagingSource(
                newApiService,
                devName
            )
        }
    ).flow.cachedIn(viewModelScope)

    inner class CoursePagingSource(
        private val apiService: NewApiService,
        private val deviceName: String
    ) :
        PagingSource<Int, CourseBean>() {

        // Derives the refresh key from the page closest to the anchor position
        override fun getRefreshKey(state: PagingState<Int, CourseBean>): Int? {
            // load sets prevKey to the page before, so prevKey + 1 gives the anchor page. The
            // first page has no prevKey and uses nextKey - 1 instead. A single last-and-first
            // page gives null, so refresh restarts at page 1.
            return state.anchorPosition?.let { anchorPosition ->
                val page = state.closestPageToPosition(anchorPosition)
                val prevKey = page?.prevKey
                if (page != null && prevKey != null) {
                    prevKey + 1
                } else {
                    val nextKey = page?.nextKey
                    if (nextKey != null) {
                        nextKey - 1
                    } else {
                        null
                    }
                }
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseBean> {
            return try {
                // Get the current page number, null is The page number of the first page
                val currentPage = params.key ?: 1
                val log = "请求页码标记" + " 请求第" + currentPage + "页"
                LogUtils.d(log)
                val result = apiService.getPresetCoursesList(deviceName, currentPage, PAGE_SIZE)
                // A null data body throws here and, like NoDataError, becomes LoadResult.Error
                // below.
                val courseResponse = result.data!!
                val dataList = courseResponse.items
                // An empty first page becomes a NoDataError, so the list reports an error state
                // instead of an empty success. An empty later page just ends paging.
                if (currentPage == 1 && dataList.isEmpty()) {
                    throw NoDataError()
                }
                // A previous page exists after the first page; a next page exists only when this page is full
                val prevKey = if (currentPage <= 1) null else currentPage - 1
                val nextKey = if (dataList.size < PAGE_SIZE) null else currentPage + 1
                val details =
                    "currentPage = $currentPage, prevKey = $prevKey, nextPage = $nextKey, dataSize = ${dataList.size}"
                LogUtils.d(details)
                LoadResult.Page(data = dataList, prevKey = prevKey, nextKey = nextKey)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
