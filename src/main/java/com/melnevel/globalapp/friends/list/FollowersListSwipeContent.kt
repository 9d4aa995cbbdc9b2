/*
 * Shows the followers list with pull-to-refresh. It copies the paging refresh state into the
 * SwipeRefreshState and hosts a LazyColumn whose content is a FollowersListLazyContent over the
 * same paged items and activity.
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

internal class FollowersListSwipeContent(
    private val swipeRefreshState: SwipeRefreshState,   // Compose 框架的下拉刷新交互状态对象
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,// Compose Paging3 专属分页管理器（核心分页对象）
    private val activity: FriendsActivity
) {
    @Composable
    operator fun invoke() {
        // This runs on every recomposition, so the refresh indicator follows Paging's refresh load
        // state whatever started the refresh, and it clears once the refresh ends in success or
        // error.
        if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
            swipeRefreshState.isRefreshing = true
        } else {
            swipeRefreshState.isRefreshing = false
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.new_gray)),
            content = FollowersListLazyContent(
                lazyPagingItems,
                activity
            )
        )
    }

}
