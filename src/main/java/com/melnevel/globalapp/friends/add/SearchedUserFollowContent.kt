/*
 * Shows the follow button for one searched user. If eachFollowed is known, it goes to FollowButton
 * as the follow state. If it is null, the one-argument overload is used instead.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.core.SearchedUser

class SearchedUserFollowContent(
    private val item: SearchedUser,
    private val activity: AddFriendsActivity,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        item.eachFollowed?.let { isAttention ->
            activity.FollowButton(item.memberId, isAttention)
        } ?: activity.FollowButton(item.memberId)
    }
}
