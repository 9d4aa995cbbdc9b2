/*
 * Fetches the follow list and then the follower list, one after the other.
 */
package com.melnevel.globalapp.friends.list

internal suspend fun loadFollowLists(model: FriendsActivityViewModel) {
    model.getFollowList()
    model.getFollowerList()
}
