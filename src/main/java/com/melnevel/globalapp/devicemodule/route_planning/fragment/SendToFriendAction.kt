/*
 * Sends a route to a friend as a share message through the API service. If that succeeds, it
 * switches to the main thread to close the dialog and open the chat with that friend.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendToFriend(
    memberId: String,
    item: RouteInfo,
    fragment: HotRoadBookFragment,
    dialog: IGSFriendsShareBottomDialog,
    userName: String
) {
    try {
        val service = NewApiService.create()
        // memberId.toInt() throws NumberFormatException for a non-numeric id, and that lands in
        // the catch below just as a failed request does.
        service.sendShareMessage(
            AddLetterRequestBean(
                memberId.toInt(),
                item.roadId.toString(),
                3
            )
        )
        // Runs on Main because the next step dismisses a dialog and starts an activity.
        withContext(Dispatchers.Main) { sendToFriendChatAction(dialog, fragment, userName, memberId) }
    } catch (e: Exception) {
        // On any failure the busy flag is cleared and the error shown; the dialog stays open.
        fragment.viewModel.isRequesting.postValue(false)
        e.printStackTrace()
        e.toastErrorMessage()
    }
}
