/*
 * Room data-access interface for sport_activity rows, looked up by user, fileId or rideId. The
 * suspend methods run on Room's coroutine dispatchers. The plain query methods return their
 * results on the calling thread.
 */
package com.melnevel.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melnevel.core.database.entities.SportActivity

@Dao
interface SportActivityDao {
    /**
     * With REPLACE, inserting an activity whose id already exists deletes the old row and writes
     * the new one. The call then returns that row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivity(activity: SportActivity): Long

    @Delete
    suspend fun deleteActivity(activity: SportActivity)

    @Update
    suspend fun updateActivity(activity: SportActivity)

    @Query("DELETE FROM sport_activity")
    suspend fun deleteAllActivities()

    /**
     * Keeps the 100 rows with the highest fileId for this user and deletes the rest. For example,
     * 130 rows leave 100, and 60 rows lose none. Rows of other users are untouched.
     */
    @Query("DELETE FROM sport_activity WHERE userId = :userId AND id NOT IN (SELECT id FROM sport_activity WHERE userId = :userId ORDER BY fileId DESC LIMIT 100)")
    suspend fun deleteOldActivitiesForUser(userId: Long)

    @Query("SELECT * FROM sport_activity")
    fun getAllActivities(): List<SportActivity>

    @Query("SELECT * FROM sport_activity WHERE userId = :userId")
    fun getAllActivitiesByUserId(userId: Long): List<SportActivity>

    @Query("SELECT * FROM sport_activity WHERE fileId = :fileId")
    fun getActivityByFileId(fileId: Long): SportActivity?

    @Query("SELECT * FROM sport_activity WHERE rideId = :rideId")
    fun getActivityById(rideId: Long): SportActivity?

    @Query("SELECT * FROM sport_activity WHERE userId = :userId AND uploadStatus = 1 ORDER BY startTime DESC")
    suspend fun getUploadedActivities(userId: Long): List<SportActivity>

    /**
     * Same filter and order as getUploadedActivities, except that rows whose deleteStatus is not 0
     * are also dropped.
     */
    @Query("SELECT * FROM sport_activity WHERE userId = :userId AND uploadStatus = 1 AND deleteStatus = 0 ORDER BY startTime DESC")
    suspend fun getAllActivitiesForUser(userId: Long): List<SportActivity>
}
