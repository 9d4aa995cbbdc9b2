/*
 * Reuses FollowListPagingSource's load, page size and error handling for a member's followers.
 * Only the three hooks are overridden: page 1 is read from and written to the followers cache
 * slot, and pages are fetched from the follower endpoint with the same key, page and member id.
 */
package com.melnevel.globalapp.friends.list

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.FollowingListResponse
import com.melnevel.globalapp.core.NewApiService

/**
 * The users who follow [memberId], paged and cached as [FollowListPagingSource] pages the users one follows.
 */
class FollowerListPagingSource(
    apiService: NewApiService,
    memberId: String,
    key: String? = null,
    isGetCache: Boolean = false
) : FollowListPagingSource(apiService, memberId, key, isGetCache) {

    override fun cached(): FollowingListResponse = AppCacheDiskManager.getInstance().getFollowersList().getOrThrow()

    override suspend fun fetch(page: Int): FollowingListResponse = apiService.getFollowerList(key, page, memberId)

    override fun cache(response: FollowingListResponse) = AppCacheDiskManager.getInstance().putFollowersList(response)
}
