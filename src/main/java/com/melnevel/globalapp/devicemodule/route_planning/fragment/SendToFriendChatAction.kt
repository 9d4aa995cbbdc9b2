/*
 * Finishes a successful share on the main thread: it closes the friends dialog, clears the busy
 * flag, and opens the chat screen with that friend.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

internal fun sendToFriendChatAction(
    dialog: IGSFriendsShareBottomDialog,
    fragment: HotRoadBookFragment,
    userName: String,
    memberId: String,
) {
    dialog.dismiss()
    fragment.viewModel.isRequesting.postValue(false)
    ChatActivity.jump(fragment.requireContext(), userName, memberId.toInt())
}
