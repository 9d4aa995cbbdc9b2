/*
 * Builds Paging 3 pages of a member's follow list in pages of 10, starting at 1. load() picks the
 * page number, then gets page 1 either from the disk cache (when isGetCache) or from fetch(). It
 * stores a fetched page 1 through cache() only when key is null. It then fills each item's alias
 * from the friend notes and works out the next key from the server's total. Every failure,
 * including an empty page, is returned as LoadResult.Error. cached, fetch and cache are protected
 * open hooks, so a subclass can change the endpoint and cache slot and keep this paging logic.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.FollowingListResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import kotlin.math.ceil

/**
 * The users [memberId] follows, 1-based pages of 10. With [isGetCache] page 1 is read from the disk cache;
 * a page 1 fetched without a key is written to it. An empty page is a NoDataError.
 */
open class FollowListPagingSource(
    val apiService: NewApiService,
    val memberId: String,
    val key: String? = null,
    val isGetCache: Boolean = false
) : PagingSource<Int, FollowingItem>() {

    override fun getRefreshKey(state: PagingState<Int, FollowingItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowingItem> = try {
        val currentPage = params.key ?: 1
        val response = if (currentPage == 1 && isGetCache) {
            cached()
        } else {
            // Pages fetched with a non-null key are never written to the cache.
            fetch(currentPage).also { if (currentPage == 1 && key == null) cache(it) }
        }
        val items = response.data.items
        // memberId is parsed with toLong, so a non-numeric id throws and the whole page becomes an
        // Error.
        items.forEach { it.alias = SyncFriendNoteUseCase.getFriendNote(it.memberId.toLong()) }
        // Any empty page is thrown as NoDataError, not only page 1, and is returned as an Error
        // below.
        if (items.isEmpty()) throw NoDataError()
        // Example: a total of 25 gives ceil(2.5) = 3 pages, so page 3 gets a null nextKey. A total
        // of 0 also ends paging.
        val totalPages = ceil(response.data.total / 10.0).toInt()
        LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (currentPage >= totalPages) null else currentPage + 1
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    protected open fun cached(): FollowingListResponse = AppCacheDiskManager.getInstance().getFollowingList().getOrThrow()

    protected open suspend fun fetch(page: Int): FollowingListResponse = apiService.getFollowList(key, page, memberId)

    protected open fun cache(response: FollowingListResponse) = AppCacheDiskManager.getInstance().putFollowingList(response)
}
