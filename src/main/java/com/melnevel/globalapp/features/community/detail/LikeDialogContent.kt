/*
 * Builds the body of a bottom dialog that lists a post's likes: a header showing the like count
 * with a close icon, then a pull-to-refresh paged list, then space for the navigation bar. All
 * data comes from the activity's viewModel. likeTimes feeds the title, and pagedItems is collected
 * as lazy paging items whose refresh state drives the refresh indicator and whose items go to
 * LikeDialogListContent. Closing runs through onDismiss, which the debounced close icon calls and
 * which is also handed to the list content.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

@Composable
fun LikeDialogContent(
    activity: CommunityNewsDetailsActivity,
    onDismiss: () -> Unit
) {
    // Height follows the content but is capped at 80% of the screen height, converted from px to
    // dp; for example, if the screen converts to 800dp, the cap is 640dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight() // 高度自适应
            .heightIn(max = (SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()) * 0.8).dp)
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(18.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(22.dp)
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all width left of the icon, so the title is centred in that space,
            // not across the whole row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
            ) {
                // 点赞列表标题
                Text(
                    text = "点赞（${activity.viewModel.likeTimes}）",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }

            // 防止重复点击：800ms 内只响应一次
            var lastClickTime by remember { mutableStateOf(0L) }
            // Remembered with indication = null below, so tapping the icon shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painterResource(R.mipmap.community_lick_close),
                contentDescription = "community_lick_close",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 800) {
                                // The time is stored before dismissing, so a second tap 500ms
                                // later fails the check; the test is strict, so a tap exactly
                                // 800ms later is also ignored.
                                lastClickTime = now
                                onDismiss()
                            }
                        }
                    )
            )
        }
        // The same pagingItems instance feeds the refresh indicator, the refresh action and the
        // list, so they all share one load state.
        val pagingItems = activity.viewModel.pagedItems.collectAsLazyPagingItems()
        // Runs on every recomposition, so it logs each time the refresh state changes.
        LogUtils.d("获取动态列表-> ${pagingItems.loadState.refresh}")

        // The indicator shows whenever the refresh load is Loading, which covers the first load as
        // well as a pull; pulling calls pagingItems.refresh() to reload from the start.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = pagingItems.loadState.refresh is LoadState.Loading),
            onRefresh = { pagingItems.refresh() },
            content = {
                LikeDialogListContent(
                    pagedItems = pagingItems,
                    onDismiss = onDismiss,
                    activity = activity
                ).Content()
            }
        )
        // Reserves the navigation bar height, converted from px to dp, so the end of the list is
        // not covered by the bar.
        Spacer(modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp)) // 底部留空
    }
}
