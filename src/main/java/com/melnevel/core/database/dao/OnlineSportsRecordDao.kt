/*
 * Room data-access interface for online_sports_record. It inserts one point and returns its id,
 * and lists all points that belong to one online_sports_data id, in ascending id order.
 */
package com.melnevel.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melnevel.core.database.entities.OnlineSportsRecordEntity

@Dao
interface OnlineSportsRecordDao {
    @Insert
    suspend fun insert(record: OnlineSportsRecordEntity): Long

    @Query("SELECT * FROM online_sports_record WHERE onlineSportsDataId = :dataId ORDER BY id ASC")
    suspend fun getRecordsForData(dataId: Long): List<OnlineSportsRecordEntity>
}
