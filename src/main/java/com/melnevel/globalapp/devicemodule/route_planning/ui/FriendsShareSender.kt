/*
 * Sends the current route as a share message to one member through the API, then hands off to
 * FriendsShareCompletion. If anything fails, including a non-numeric memberId, it clears the
 * requesting flag and shows the error instead.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsShareSender(
    private val memberId: String,
    private val activity: PlanningRouteDetailActivity,
    private val dialog: IGSFriendsShareBottomDialog,
    private val userName: String
) {
    suspend fun send() {
        try {
            NewApiService.create().sendShareMessage(
                AddLetterRequestBean(
                    memberId.toInt(),
                    activity.viewModel.routeID.toString(),
                    3
                )
            )
            // Closing the dialog and opening the chat need the main thread, while the network call
            // above runs on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                FriendsShareCompletion(dialog, activity, userName, memberId).complete()
            }
        } catch (e: Exception) {
            activity.viewModel.isRequesting.postValue(false)
            e.printStackTrace()
            e.toastErrorMessage()
        }
    }
}
