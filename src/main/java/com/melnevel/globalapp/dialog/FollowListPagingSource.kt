/*
 * Loads pages of followed accounts from the API for the Paging library and fills each item's alias
 * from the stored friend note. Loading page 1 sets totalPages from the reported total, at ten
 * items per page, and later pages stop when the page number reaches it. An empty page, or any
 * exception, is returned as LoadResult.Error.
 */
package com.melnevel.globalapp.dialog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import kotlin.math.ceil

class FollowListPagingSource constructor(
    val apiService: NewApiService,
    val uidEncrypted: String,
    val key: String? = null
) : PagingSource<Int, FollowingItem>() {

    /**
     * Set only while page 1 loads, so later loads compare against the count from the latest
     * refresh.
     */
    var totalPages = 0

    /**
     * Returning null makes every refresh start from page 1, because load treats a null key as 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FollowingItem>): Int? {
        return null
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, FollowingItem> = try {
        val currentPage = params.key ?: 1
        val response = apiService.getFollowList(key, currentPage, uidEncrypted)
        val itemsCount = response.data.total
        val items = response.data.items

        items.forEach { item->
            item.alias = SyncFriendNoteUseCase.getFriendNote(item.memberId.toLong())
        }

        if (currentPage == 1) {
            // For example, a total of 25 gives ceil(2.5) = 3 pages.
            totalPages = ceil(itemsCount / 10.0).toInt()
            LogUtils.e("FollowListPagingSource totalPages = $totalPages")
        }
        // Thrown inside the try, so the catch turns it into LoadResult.Error instead of an empty
        // page.
        if (items.isEmpty()) {
            throw NoDataError()
        }
        // prevKey is always null, so paging only moves forward.
        PagingSource.LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (currentPage == totalPages) null else currentPage + 1
        )
    } catch (e: Exception) {
        PagingSource.LoadResult.Error(e)
    }
}
