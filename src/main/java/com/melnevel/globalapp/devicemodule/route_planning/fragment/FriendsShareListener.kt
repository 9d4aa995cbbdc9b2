/*
 * When a friend is picked in the share dialog, marks the fragment's view model as busy and starts
 * a coroutine in the fragment's lifecycle scope that sends the route to that friend.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import kotlinx.coroutines.launch

/**
 * 分享给好友的监听器
 */
internal class FriendsShareListener(
    private val fragment: HotRoadBookFragment,
    private val item: RouteInfo,
    private val dialog: IGSFriendsShareBottomDialog
) : IGSFriendsShareBottomDialog.Listener {
    override fun onClickSend(userName: String, memberId: String) {
        // 分享给好友，调用发信接口
        LogUtils.e("Send to friend memberId= $memberId")

        // The busy flag is cleared later, either by sendToFriend's catch block on failure or by
        // sendToFriendChatAction on success.
        fragment.viewModel.isRequesting.postValue(true)
        fragment.lifecycleScope.launch { sendToFriend(memberId, item, fragment, dialog, userName) }
    }
}
