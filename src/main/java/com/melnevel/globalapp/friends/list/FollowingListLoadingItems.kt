/*
 * Fills one lazy item with ten UserItem rows given a null item, as the following list's loading
 * placeholder. All ten compose at once, not lazily.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FollowingListLoadingItems(
    private val activity: FriendsActivity
) {
    /**
     * 关注列表-加载中列表-占位
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        for (i in 1..10) {
            with(activity) {
                UserItem(
                    item = null,
                    currPageIndex = 0
                )
            }
        }
    }
}
