/*
 * Draws one following-list row. Null paged entries draw nothing, and loaded ones go to the
 * activity's UserItem with page index 0.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.Composable

import com.melnevel.globalapp.core.FollowingItem

internal class FollowingListItemContent(
    private val activity: FriendsActivity
) {
    @Composable
    operator fun invoke(item: FollowingItem?) {
        item?.let {
            with(activity) {
                UserItem(
                    item = item,
                    currPageIndex = 0
                )
            }
        }
    }

}
