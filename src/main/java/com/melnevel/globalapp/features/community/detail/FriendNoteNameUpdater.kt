/*
 * Copies a friend's new note name into the displayed name state, but only when the update is about
 * the post's author; nothing changes until update is called.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
监听好友备注改变，触发相应的改变
 */
internal class FriendNoteNameUpdater(
    private val friendNoteUpdateEventDelegate: State<Pair<Long, String>?>,
    private val activity: CommunityNewsDetailsActivity,
    private val nameDelegate: MutableState<String>
) {

    fun update() {
        friendNoteUpdateEventDelegate.value?.let { pair ->
            // 判断是否为动态发布者
            if (activity.viewModel.dynamicOwnerMemberId?.toLong() == pair.first) {
                nameDelegate.value = pair.second
            }
        }
    }
}
