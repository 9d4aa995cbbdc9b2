/*
 * Wraps LazyPagingItems.refresh as a no-argument callback, so Paging reloads the list from its
 * first page.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.core.FollowingItem

internal class FollowingListRefreshAction(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>
) : Function0<Unit> {
    override fun invoke() {
        lazyPagingItems.refresh()
    }

}
