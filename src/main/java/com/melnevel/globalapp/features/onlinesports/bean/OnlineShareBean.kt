package com.melnevel.globalapp.features.onlinesports.bean

import java.io.Serializable

/**
 * Values are preformatted display strings; each unit is kept apart.
 */
data class OnlineShareBean(
    val distance: String,  // 距离
    val distanceUnit: String,  // 距离单位
    val movingTime: String,  // 移动时间
    val speed: String,  // 速度
    val spdUnit: String,  // 速度单位
    val ascent: String,  // 上升
    val ascentUnit: String,  // 上升单位
): Serializable
