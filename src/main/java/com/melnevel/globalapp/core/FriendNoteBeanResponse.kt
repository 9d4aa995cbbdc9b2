package com.melnevel.globalapp.core

import java.io.Serializable

/** The friend notes changed since the last sync ([lastSyncTime] is the time to ask from next). */
data class FriendNoteBeanResponse(
    val friends: List<FriendNoteItem> = emptyList(),
    val lastSyncTime: Long = 0
) : Serializable

/** A note the member keeps for a friend ([id] the friend's member id); [isDelete] when it was removed. */
data class FriendNoteItem(
    val id: Long,
    val note: String,
    val isDelete: Boolean = false
) : Serializable
