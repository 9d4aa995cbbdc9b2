/*
 * Room access to the friend_notes table: bulk insert with replace, note lookups by one id or many,
 * and deletes by id list or of every row, all as suspend calls.
 */
package com.melnevel.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnevel.core.database.entities.FriendNote

@Dao
interface FriendNoteDao {
    /**
     * A note whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotes(notes: List<FriendNote>)

    /**
     * Null both when no row matches and when the row's note is null.
     */
    @Query("SELECT note FROM friend_notes WHERE id = :friendId")
    suspend fun getNoteByFriendId(friendId: Long): String?

    @Query("SELECT * FROM friend_notes WHERE id IN (:friendIds)")
    suspend fun getNotesByFriendIds(friendIds: List<Long>): List<FriendNote>

    /**
     * Ids with no row are ignored.
     */
    @Query("DELETE FROM friend_notes WHERE id IN (:friendIds)")
    suspend fun deleteNotesByFriendIds(friendIds: List<Long>)

    @Query("DELETE FROM friend_notes")
    suspend fun deleteAllNotes()
}
