/*
 * Immutable record of one exercise session, holding device, equipment, timing and distance values,
 * with times kept as strings.
 */
package com.melnevel.globalapp.core

/**
 * Every property is nullable, so readers must check each value for null, rideId included.
 */
data class SportData(
    val avgSpeed: Float?,
    val dataStatus: Int?,
    val deviceIcon: String?,
    val deviceName: String?,
    val endTime: String?,
    val equipmentBrand: String?,
    val equipmentIcon: String?,
    val exerciseType: Int?,
    val hidden: Boolean?,
    val product: Int?,
    val rideDistance: Float?,
    val rideId: Long?,
    val startTime: String?,
    val thumbnail: String?,
    val totalAscent: Int?,
    val totalMovingTime: Float?,
    val uploadTime: String?
)
