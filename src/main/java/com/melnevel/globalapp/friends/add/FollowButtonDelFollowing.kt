/*
 * Unfollows a member through the view model and resets the shared follow state to 0.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils

internal suspend fun delFollowing(activity: AddFriendsActivity, memberId: Int, isFollow: MutableState<Int>) {
    val follow = activity.viewModel.delFollowing(memberId)
    // On a false result the state keeps its earlier value.
    if(follow){
        isFollow.value = 0
        LogUtils.e("FollowButton delFollowing status = ${isFollow.value}")
    }
}
