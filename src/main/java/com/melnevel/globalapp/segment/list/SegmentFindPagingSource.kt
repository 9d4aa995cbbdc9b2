/*
 * Loads segment search results in pages of 10, numbered from 1 and loaded only forward. findType,
 * the keyword, the distance and ascent ranges, the segment type, the road surface and the sort
 * order are passed unchanged on every request, with null for any filter left unset. The filters
 * are fixed per instance, so different filters need a new source. Page 1 stores the page count
 * derived from the server's total, and a page with null or empty items is returned as an error
 * rather than an empty page.
 */
package com.melnevel.globalapp.segment.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlin.math.ceil

class SegmentFindPagingSource(
    val apiService: NewApiService,
    private val findType : Int,
    val key: String? = null,
    private val minDistance: Int? = null,
    private val maxDistance: Int? = null,
    private val minAscent: Int? = null,
    private val maxAscent: Int? = null,
    val segmentsType : Int? = null,
    private val roadSurfaceStatus : Int? = null,
    private val sortType:  Int? = null,
) : PagingSource<Int, SegmentInfo>() {

    private var totalPages: Int = 0
    /**
     * Returning null makes a refresh restart from page 1 instead of the page that was last viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, SegmentInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentInfo> {
        try {
            val pageNumber = params.key ?: 1
            val searchResponse = apiService.getSegmentFindList(
                findType, key, minDistance, maxDistance, minAscent, maxAscent,
                segmentsType, roadSurfaceStatus, sortType,
                pageNumber, 10
            )
            if (pageNumber == 1){
                // For example, a total of 41 gives ceil(4.1) = 5 pages; with a total of 0, page 1
                // has no items and ends as NoDataError.
                totalPages = ceil(searchResponse.data.total/10.0).toInt()
                LogUtils.e("SegmentFindPagingSource totalPages = $totalPages")
            }
            // An empty later page also ends paging with an error, not an empty list.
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
