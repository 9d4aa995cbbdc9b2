/*
 * Displays the paged following list in a full-width column on a gray background, and keeps the
 * pull-to-refresh spinner tied to the paging refresh state.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FollowingItem

@Composable
internal fun FollowingListContent(
    swipeRefreshState: SwipeRefreshState,
    lazyPagingItems: LazyPagingItems<FollowingItem>,
    activity: FriendsActivity
) {
    // Written on every composition, so the spinner shows exactly while the paging library's
    // refresh load is running and hides once it settles, whether it succeeds or fails.
    swipeRefreshState.isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
    // FollowingListLazyContent returns a function that is called with this LazyListScope to add
    // the rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.new_gray)),
        content = {
            FollowingListLazyContent(lazyPagingItems, activity)(this)
        }
    )
}
