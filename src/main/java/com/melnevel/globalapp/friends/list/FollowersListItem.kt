/*
 * Renders one follower row through the activity's UserItem with page index 1. A null item, such as
 * a paging slot that has not loaded yet, draws nothing.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.core.FollowingItem

@Composable
internal fun LazyItemScope.FollowersListItem(activity: FriendsActivity, item: FollowingItem?) {
    item?.let {
        activity.UserItem(item = item, currPageIndex = 1)
    }
}
