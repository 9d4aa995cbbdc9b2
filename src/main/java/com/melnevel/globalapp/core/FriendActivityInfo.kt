package com.melnevel.globalapp.core

/**
 * One of the latest rides on a rider's profile. privacyStatus: 1 private, 2 friends only.
 */
data class FriendActivityInfo(
    val rideId: Int,
    val title: String?,
    val startTime: String,
    val distance: Double,
    val totalMovingTime: Double,
    val avgSpeed: Double,
    val avgPace: Int?,
    val calorie: Int?,
    val avgHrm: Int?,
    val thumbnail: String?,
    val privacyStatus: Int,
    val exerciseType: Int
)
