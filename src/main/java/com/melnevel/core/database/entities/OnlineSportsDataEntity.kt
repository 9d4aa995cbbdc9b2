/*
 * Room row for online_sports_data. An id of 0 lets Room generate the key on insert, and
 * sportStatus defaults to 0.
 */
package com.melnevel.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "online_sports_data")
data class OnlineSportsDataEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var sportStatus: Int = 0,
    val userId: Long?,
    var startTime:Long?,
    var totalMovingTime:Long?,
    var totalTime:Long?,
    var totalDistance:Float?,
    var totalAltitude:Float?,
)
