/*
 * Loads one class's preset workouts from the API, ten at a time, for the Paging library. Each load
 * requests the page in its key, or page 1 on the first load. It decides whether another page
 * follows from the total the server reports.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.NewApiService
import kotlin.math.ceil

/**
 * Pages of the preset workouts of one course class, keyed by 1-based page number and loaded forward only.
 */
class SpecialCourseWorkoutPagingSource(
    private val apiService: NewApiService,
    private val classId: String
) : PagingSource<Int, CustomWorkoutItemBean>() {

    /**
     * Returning null makes every refresh start again from page 1, not from near the visible
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, CustomWorkoutItemBean>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomWorkoutItemBean> {
        return try {
            val pageNumber = params.key ?: 1
            val response = apiService.getSpecialCourseWorkoutList(classId, pageNumber, PAGE_SIZE)
            // Example: a total of 25 gives ceil(2.5) = 3 pages, so page 3 gets no next key. A
            // total of 0 gives 0 pages, so page 1 ends the list at once.
            val totalPages = ceil(response.data.total / PAGE_SIZE.toDouble()).toInt()
            LoadResult.Page(
                data = response.data.items,
                prevKey = null,
                nextKey = if (pageNumber >= totalPages) null else pageNumber + 1
            )
        } catch (exception: Exception) {
            // Any exception from the request or from reading response.data goes to Paging as a
            // load error instead of escaping the coroutine.
            LoadResult.Error(exception)
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
