/*
 * Wraps the paging items' refresh call in a no-argument function object, so it can be handed over
 * wherever a callback is expected.
 */
package com.melnevel.globalapp.friends.list

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.core.FollowingItem

private class FollowersListRefresh(private val lazyPagingItems: LazyPagingItems<FollowingItem>) :
    () -> Unit {
    override fun invoke() {
        lazyPagingItems.refresh()
    }
}
