/*
 * Composes the body of one pager page: page 0 shows the following list and page 1 the followers
 * list. Each list is collected from a view model StateFlow, so the page recomposes whenever that
 * list changes. Any other page index renders nothing.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.common.LogUtils

internal class PagerContent(
    private val pagerState: PagerState,
    private val activity: FriendsActivity
) {
    @Composable
    operator fun invoke(page: Int) {
        LogUtils.e("HorizontalPager-> CurrentPage = $page, currentIndex = ${pagerState.currentPage}")
        // This runs for every page that gets composed, so it stores pagerState.currentPage rather
        // than page, keeping the view model on the page that is actually selected.
        activity.viewModel.currentPage = pagerState.currentPage

        when (page) {
            0 -> {
                val items by activity.viewModel.followList.collectAsState()
                activity.FollowingList(items)
            }

            1 -> {
                val items by activity.viewModel.followerList.collectAsState()
                activity.FollowersList(items)
            }
        }
    }
}
