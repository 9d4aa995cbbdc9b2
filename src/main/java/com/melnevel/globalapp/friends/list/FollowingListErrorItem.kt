/*
 * Renders an error item for the paged following list with a reload button. Pressing it triggers
 * FollowingListRetryAction, which refreshes the same paged items.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

internal class FollowingListErrorItem(
    private val activity: FriendsActivity,
    private val lazyPagingItems: LazyPagingItems<FollowingItem>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Box(
            modifier = with(item) { Modifier.fillParentMaxSize() }, // 让盒子占满父容器可用宽高
            contentAlignment = Alignment.TopStart  // 内部控件都放「左上角」
        ) {
            ErrorWithButtonItem(
                activity.getString(R.string.poor_network),
                activity.getString(R.string.reload_content),
                retryDrawableId = R.mipmap.ic_no_network,
                onRefresh = FollowingListRetryAction(lazyPagingItems),
            )
        }
    }

}
