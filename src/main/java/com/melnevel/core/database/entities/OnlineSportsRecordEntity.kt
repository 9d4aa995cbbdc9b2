package com.melnevel.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sportStatus defaults to 1 here but to 0 in OnlineSportsDataEntity.
 */
@Entity(tableName = "online_sports_record")
data class OnlineSportsRecordEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    val onlineSportsDataId: Long,
    val time: Long?,
    val lat: Double?,
    val lng: Double?,
    val distance: Float?,
    val speed: Float?,
    val altitude: Float?,
    var sportStatus: Int = 1
)
