/*
 * Collects the shared friend-note update events and passes each friend id and note to the
 * fragment's dynamic list adapter, so matching posts show the new note.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import kotlinx.coroutines.flow.collect

internal class FriendNoteUpdateCollector(private val fragment: HomeCommunityFragment) {

    suspend operator fun invoke() {
        SyncFriendNoteUseCase.friendNoteUpdateEvent.collect { event ->
            event?.let {
                val (friendId, note) = it
                LogUtils.d("好友备注更新事件：friendId=$friendId, note=$note")

                fragment.dynamicListAdapter.updateFriendNoteItem(friendId, note)
            }
        }
    }
}
