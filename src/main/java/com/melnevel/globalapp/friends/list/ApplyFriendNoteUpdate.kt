package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnevel.globalapp.core.FollowingItem

// Shows an updated note as the name when the update targets this item's member.
internal fun applyFriendNoteUpdate(
    friendNoteUpdateEvent: State<Pair<Long, String>?>,
    item: FollowingItem?,
    name: MutableState<String>
) {
    // A null event leaves the name unchanged.
    val (memberId, updatedNote) = friendNoteUpdateEvent.value ?: return
    // Events for another member, or a null item, also leave the name as it is.
    if (item?.memberId?.toLong() != memberId || updatedNote == null) return
    name.value = updatedNote
}
