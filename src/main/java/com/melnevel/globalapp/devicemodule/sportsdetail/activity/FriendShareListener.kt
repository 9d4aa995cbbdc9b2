/*
 * Sends the current ride to a friend picked in the share dialog, then closes the dialog and opens
 * a chat with that friend. The view model's isRequesting flag is set true before the request and
 * cleared on both the success and the failure path, so observers can show progress for the whole
 * request.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendShareListener internal constructor(
    private val activity: SportsDetailActivity,
    private val friendDialog: IGSFriendsShareBottomDialog
) : IGSFriendsShareBottomDialog.Listener {

    override fun onClickSend(userName: String, memberId: String) {
        LogUtils.e("Send to friend memberId= $memberId , userName = $userName")
        activity.viewModel.isRequesting.postValue(true)
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed mid-request.
        activity.lifecycleScope.launch {
            try {
                val api = NewApiService.create()
                // A non-numeric memberId makes toInt() throw before any request is sent; the catch
                // block then clears the flag and shows the error.
                api.sendShareMessage(
                    AddLetterRequestBean(
                        memberId.toInt(),
                        activity.rideId.toString(),
                        2,
                    )
                )
                SportDetailAnalysis.logSportEvent(61)
                withContext(Dispatchers.Main) {
                    friendDialog.dismiss()
                    activity.viewModel.isRequesting.postValue(false)
                    ChatActivity.jump(activity, userName, memberId.toInt())
                }
            } catch (e: Exception) {
                activity.viewModel.isRequesting.postValue(false)
                e.printStackTrace()
                e.toastErrorMessage()
            }
        }
    }
}
