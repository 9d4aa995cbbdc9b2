/*
 * Defines the Room table "sport_activity", whose rows link a user and a file to optional activity
 * statistics and status fields; only userId and fileId must be supplied, since every other column
 * has a default.
 */
package com.melnevel.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate a new key on insert.
 */
@Entity(tableName = "sport_activity")
data class SportActivity (    
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    val userId: Long,
    val fileId: Long,
    var rideId: Long?=null,
    var title: String?=null,
    val distance: Float?=null,
    val totalMovingTime: Long?=null,
    val avgSpeed: Float?=null,
    val startTime: Long?=null,
    val year: Int?=null,
    val month: Int?=null,
    var uploadStatus: Int?=null,
    var summary: String?=null,
    val lap: String?= null,
    var deleteStatus: Int=0,
    val haveFixed: Boolean=false,
    val exerciseType: Int?=null,
    val avgPace: Int?=null,
    val calorie: Int?=null,
    val avgHrm: Int ?=null,
    val fitJson: String?=null
)
