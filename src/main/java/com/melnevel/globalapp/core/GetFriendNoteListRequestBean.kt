/*
 * Request body carrying only lastSyncTime, a Long, for fetching friend notes.
 */
package com.melnevel.globalapp.core

data class GetFriendNoteListRequestBean(val lastSyncTime: Long)
