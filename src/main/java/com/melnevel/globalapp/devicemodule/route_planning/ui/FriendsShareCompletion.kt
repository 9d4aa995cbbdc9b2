/*
 * Finishes a successful friend share on the main thread: it closes the share dialog, clears the
 * view model's requesting flag, and then opens a chat with the chosen member.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog

class FriendsShareCompletion(
    private val dialog: IGSFriendsShareBottomDialog,
    private val activity: PlanningRouteDetailActivity,
    private val userName: String,
    private val memberId: String
) {
    fun complete() {
        dialog.dismiss()
        activity.viewModel.isRequesting.postValue(false)
        ChatActivity.jump(activity, userName, memberId.toInt())
    }
}
