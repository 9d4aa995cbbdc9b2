package com.melnevel.globalapp.segment

import java.io.Serializable

/**
 * 分段单条记录
 */
data class SegmentRecord(
    val id: String,
    val segmentsId: String,
    val rideId: Int,
    val index: Int,
    val memberId: Int,
    val nickName: String?,
    val avatar: String?,
    val createTime: String,
    val timestamp: Long,
    val rideTotalTime: Int,
    val startIndex: Int?,
    val endIndex: Int?,
    val rideAvgSpeed: Double?,
    val rideStartTime: String?,
    val rideAvgPower: Int?,
    val state:Int
) : Serializable
