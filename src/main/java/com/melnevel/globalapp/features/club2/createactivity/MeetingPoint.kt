package com.melnevel.globalapp.features.club2.createactivity

/**
 * 集合点选择后的UI状态
 */
data class MeetingPoint(
    val name: String,
    val lat: Double,
    val lng: Double,
    val isChoose: Boolean = false
)
