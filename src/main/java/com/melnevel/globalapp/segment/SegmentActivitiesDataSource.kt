/*
 * Feeds Paging 3 with the user's efforts on one segment from NewApiService, starting at page 1 and
 * stopping at the last page the reported total implies.
 */
package com.melnevel.globalapp.segment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.NewApiService
import kotlin.math.ceil

/** Pages of 20 of the user's efforts on the segment [id], keyed by 1-based page number. */
class SegmentActivitiesDataSource(private val id: String) : PagingSource<Int, SegmentActivityRecord>() {
    /**
     * Null means every refresh restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SegmentActivityRecord>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SegmentActivityRecord> {
        return try {
            val page = params.key ?: 1
            val response = NewApiService.getInstance().getSegmentActivities(id, page, 20).data
            // For example, a total of 41 gives ceil(2.05) = 3 pages, so page 3 gets no next key.
            val totalPages = ceil(response.total / 20.0).toInt()
            LoadResult.Page(response.items, null, if (page >= totalPages) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
