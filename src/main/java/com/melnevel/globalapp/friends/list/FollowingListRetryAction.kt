/*
 * Retry callback that restarts paging by calling refresh, the same as FollowingListRefreshAction.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.core.FollowingItem

internal class FollowingListRetryAction(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>
) : Function0<Unit> {
    override fun invoke() {
        lazyPagingItems.refresh()
    }

}
