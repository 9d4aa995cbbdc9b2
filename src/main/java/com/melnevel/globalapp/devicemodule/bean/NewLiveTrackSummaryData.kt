package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * 实时追踪的汇总数据（上传给服务器的文本值）；status 1 骑行中，2 暂停，-1 其它
 */
data class NewLiveTrackSummaryData(
    val distance: String,
    val time: String,
    val alt: String,
    val grade: String,
    val speed: String,
    val avgSpeed: String,
    val maxSpeed: String,
    val hr: String,
    val avgHR: String,
    val maxHR: String,
    val cadence: String,
    val avgCad: String,
    val maxCad: String,
    val power: String,
    val avgPower: String,
    val maxPower: String,
    val currentTime: String,
    val startTime: String,
    val status: Int
) : Serializable
