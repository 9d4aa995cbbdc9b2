/*
 * Sends the current club's id to one friend as a share message and then opens a chat with that
 * friend. The view model's isRequesting flag is true while the call runs and is cleared on either
 * outcome.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage

suspend fun shareClubToIgsFriends(
    act: ClubDetailActivity,
    memberId: String,
    igsFriendsDialog: IGSFriendsShareBottomDialog,
    nickName: String
) {
    act.viewModel.isRequesting.postValue(true)
    // A non-numeric memberId or a failed request goes to onFailure, which shows a toast and leaves
    // the share dialog open.
    runCatching {
         NewApiService.getInstance().sendShareMessage(
             AddLetterRequestBean(
                 receiverId = memberId.toInt(),
                 content = act.viewModel.detailClubInfo?.id?.toString() ?: "",
                 type = 16,
                 source = "club.share.activity"
             )
         )
    }.onSuccess {
        act.viewModel.isRequesting.postValue(false)
        igsFriendsDialog.dismiss()
        ChatActivity.jump(act, nickName, memberId.toInt())
    }.onFailure {
        act.viewModel.isRequesting.postValue(false)
        it.toastErrorMessage()
    }
}
