/*
 * Loads recommended segments for an optional latitude and longitude, 10 per page, with pages
 * numbered from 1 and loaded only forward. The first page stores totalPages, which later pages use
 * to decide when to stop. A response with no items becomes an error through NoDataError, just like
 * any exception from the call.
 */
package com.melnevel.globalapp.segment.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlin.math.ceil

class RecommendSegmentPagingSource(
    val apiService: NewApiService,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : PagingSource<Int, SegmentInfo>() {

    private var totalPages: Int = 0
    /**
     * A null key makes every refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SegmentInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentInfo> {
        try {
            val pageNumber = params.key ?: 1
            val searchResponse = apiService.getSegmentRecommendList(
                latitude, longitude, pageNumber, 10
            )
            if (pageNumber == 1){
                // With a total of 25 this gives ceil(2.5) = 3 pages. The value is kept in this
                // instance and set only when page 1 loads.
                totalPages = ceil(searchResponse.data.total/10.0).toInt()
                LogUtils.e("RecommendSegmentPagingSource totalPages = $totalPages")
            }
            if(searchResponse.data.items==null || searchResponse.data.items!!.isEmpty()){
                throw NoDataError()
            }
            return LoadResult.Page(
                data = searchResponse.data.items!!,
                prevKey = null,
                nextKey = if (pageNumber == totalPages) null else pageNumber + 1
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

}
