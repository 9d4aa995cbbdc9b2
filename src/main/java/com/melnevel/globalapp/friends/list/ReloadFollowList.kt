/*
 * Fetches only the follow list again, through the activity's view model.
 */
package com.melnevel.globalapp.friends.list

internal suspend fun reloadFollowList(activity: FriendsActivity) {
    activity.viewModel.getFollowList()
}
