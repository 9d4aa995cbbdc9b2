/*
 * Holds one activity record's summary figures, times, device and equipment details as an immutable
 * value object.
 */
package com.melnevel.globalapp.core

/**
 * Every field is nullable, so each reader must handle absent values.
 */
data class SportDataBean(
    val avgSpeed: Float?,
    val dataStatus: Int?,
    val deviceIcon: String?,
    val deviceName: String?,
    val endTime: String?,
    val equipmentBrand: String?,
    val equipmentIcon: String?,
    val exerciseType: Int?,
    val hidden: Boolean?,
    val hideStartPointRangeType: Int?,
    val product: Int?,
    val rideDistance: Float?,
    val rideId: Int?,
    val startTime: String?,
    val thumbnail: String?,
    val totalAscent: Float?,
    val totalMovingTime: Float?,
    val uploadTime: String?
)
