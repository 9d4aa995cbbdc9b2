package com.melnevel.globalapp.core

import java.io.Serializable

/** One ride of a day, as the day's ride list gives it. */
class RideActivity(
    val rideId: Int = 0,
    val title: String? = null,
    val startTime: String = "",
    val exerciseType: Int = 0,
    val thumbnail: String? = null,
    val rideDistance: Double = 0.0,
    val status: Int = 0,
    val recordTime: Int = 0,
    val totalAscent: Double = 0.0,
    val calorie: Int = 0,
    val fraction: Double = 0.0
) : Serializable
