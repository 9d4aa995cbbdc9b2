/*
 * Describes one recorded activity for Gson to read from JSON. SerializedName maps JSON keys such
 * as distance and dataStatus onto differently named Kotlin properties.
 */
package com.melnevel.globalapp.core

import com.google.gson.annotations.SerializedName

/**
 * Only fitId has a default value, so Kotlin callers may omit it.
 */
data class RecentActivityBean(
    @SerializedName("rideId") val rideID: Int,
    val title: String,
    val startTime: String?,
    @SerializedName("distance") val rideDistance: Double,
    @SerializedName("totalMovingTime") val recordTime: Double,
    val avgSpeed: Double,
    val gpsCoords: String?,
    @SerializedName("dataStatus") val status: Int,
    val exerciseType: Int,
    val thumbnail: String?,
    val isOfficial: Boolean,
    val avgPace: Int?,
    val calorie: Int?,
    val avgHrm: Int?,
    val deviceSourceBigTypeUrl: String?,
    val fixedIconUrl: String?,
    val fitId: Long? = null
)
