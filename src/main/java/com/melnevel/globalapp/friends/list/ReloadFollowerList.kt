/*
 * Fetches only the follower list again, through the activity's view model.
 */
package com.melnevel.globalapp.friends.list

internal suspend fun reloadFollowerList(activity: FriendsActivity) {
    activity.viewModel.getFollowerList()
}
