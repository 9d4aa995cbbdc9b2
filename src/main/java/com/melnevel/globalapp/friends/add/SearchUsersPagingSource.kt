package com.melnevel.globalapp.friends.add

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlin.math.ceil

/**
 * The users whose name or id matches [key], 1-based pages of 10 (the endpoint takes only the keyword, not the
 * searching user [memberId]). An empty page is a NoDataError.
 */
class SearchUsersPagingSource(
    val apiService: NewApiService,
    val memberId: String,
    val key: String
) : PagingSource<Int, SearchedUser>() {

    override fun getRefreshKey(state: PagingState<Int, SearchedUser>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchedUser> = try {
        val currentPage = params.key ?: 1
        val response = apiService.getSearchUsers(key, currentPage)
        if (response.data.items.isEmpty()) throw NoDataError()
        val totalPages = ceil(response.data.total / 10.0).toInt()
        LoadResult.Page(
            data = response.data.items,
            prevKey = null,
            nextKey = if (currentPage >= totalPages) null else currentPage + 1
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
