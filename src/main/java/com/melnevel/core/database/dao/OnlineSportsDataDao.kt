/*
 * Room data-access interface for the online_sports_data table. It inserts one row and returns the
 * id SQLite assigned, reads back the row with the highest id, and rewrites the status and time
 * totals of one row chosen by id.
 */
package com.melnevel.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melnevel.core.database.entities.OnlineSportsDataEntity

@Dao
interface OnlineSportsDataDao {
    @Insert
    suspend fun insert(data: OnlineSportsDataEntity): Long

    /**
     * Returns null when the table is empty. Because the id column is AUTOINCREMENT, the highest id
     * is the most recently assigned one, unless a caller inserted a larger id explicitly.
     */
    @Query("SELECT * FROM online_sports_data ORDER BY id DESC LIMIT 1")
    suspend fun getLatestOnlineSportsData(): OnlineSportsDataEntity?

    @Query("UPDATE online_sports_data SET sportStatus = :sportStatus, totalMovingTime = :totalMovingTime, totalTime = :totalTime WHERE id = :id")
    suspend fun updateData(id: Long, sportStatus: Int, totalMovingTime: Long, totalTime: Long)

    @Query("UPDATE online_sports_data SET sportStatus = :sportStatus WHERE id = :id")
    suspend fun updateSportStatus(id: Long, sportStatus: Int)
}
