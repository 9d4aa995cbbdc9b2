/*
 * Opens a bottom sheet of friends. When a friend is picked, it sends them a share message for the
 * cached group, then opens a chat with them. The request runs in the activity's lifecycle scope,
 * and the view model's isRequesting flag stays true while it runs. That flag is cleared on both
 * success and failure. The share dialog flag is cleared as soon as the request is launched, not
 * when it finishes.
 */
package com.melnevel.globalapp.grouptrack

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowShareFriendsDialog(private val activity: GroupTrackActivity) : Function0<Unit> {
    override fun invoke() {
        val sheetDialog = IGSFriendsShareBottomDialog.newInstance()
        sheetDialog.listener = object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId , userName = $userName")
                activity.viewModel.isRequesting.postValue(true)
                // The coroutine is tied to the activity's lifecycle, so destroying the activity
                // cancels a send that is still pending.
                activity.lifecycleScope.launch {
                    try {
                        val apiService = NewApiService.create()
                        // memberId is parsed inside the try, so a non-numeric ID ends up in the
                        // catch branch with an error toast instead of crashing.
                        val param =
                            AddLetterRequestBean(
                                memberId.toInt(),
                                LocalCacheManager.getInstance().groupID,
                                4
                            )
                        apiService.sendShareMessage(param)
                        withContext(Dispatchers.Main) {
                            sheetDialog.dismiss()
                            activity.viewModel.isRequesting.postValue(false)
                            ChatActivity.jump(
                                activity,
                                userName,
                                memberId.toInt()
                            )
                        }
                    } catch (e: Exception) {
                        // On failure the sheet stays open and no chat opens; the busy flag is
                        // reset and the error shown.
                        activity.viewModel.isRequesting.postValue(false)
                        e.printStackTrace()
                        e.toastErrorMessage()
                    }
                }
                activity.isShowShareDialog = false
            }
        }
        sheetDialog.show(activity.supportFragmentManager, "")
    }
}
