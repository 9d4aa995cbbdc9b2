package com.melnevel.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "friend_notes")
data class FriendNote(
    @PrimaryKey
    val id: Long,
    val note: String,
    val lastUpdated: Long
)
