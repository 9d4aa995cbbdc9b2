/*
 * Draws ten follower rows by passing a null item to UserItem, with page index 1.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.FollowersListPlaceholders(
    activity: FriendsActivity
) {
    for (i in 0 until 10) {
        activity.UserItem(item = null, currPageIndex = 1)
    }
}
