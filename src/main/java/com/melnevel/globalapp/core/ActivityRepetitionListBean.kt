package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A ride that may repeat another (SelectSportsActivityBottomDialog): its id, picture, title, start,
 * distance (metres), moving time (s), average speed (m/s) and status (4: at risk); isSelect marks
 * the one chosen.
 */
data class ActivityRepetitionListBean(
    val rideId: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val startTime: String? = null,
    val rideDistance: Double = 0.0,
    val movingTime: Int = 0,
    val avgSpeed: Double = 0.0,
    val status: Int = 0,
    var isSelect: Boolean = false
) : Serializable
