/*
 * Follows a member through the view model, stores the outcome in the shared Compose follow state,
 * then asks for a review and reports the event.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.util.data_collection.event.ClubAddEvent

internal suspend fun addFollowing(activity: AddFriendsActivity, memberId: Int, isFollow: MutableState<Int>) {
    val follow = activity.viewModel.addFollowing(memberId)
    // A true result stores 2 and false stores 1, and delFollowing stores 0, so this state holds 0,
    // 1 or 2.
    isFollow.value = if (follow) 2 else 1
    activity.triggerReviewDialog(RecordScene.FollowUser)
    LogUtils.e("FollowButton addFollowing status = ${isFollow.value}")
    //数据上报
    ClubAddEvent.instance.addEvent(3,memberId.toString())
}
