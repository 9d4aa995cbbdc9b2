package com.melnevel.globalapp.segment

/**
 * Nullable fields may be absent from the share data; the others are non-null.
 */
data class SegmentShareBriefBean(
    val title: String?,// 标题
    val showDistance: Double,
    val memberId: Int,
    val rideId: Int,
    val timestamp: Long, // 爬坡时间戳
    val rideTotalTime: Int,// 爬坡秒数
    val rideAvgSpeed: Double?,// 爬坡平均速度
    val rideAvgPower: Int?, // 爬坡平均功率
    val status: Int,
    val rideStartTime: String?, // 爬坡开始日期
    val deviceInfo: DeviceInfo?// 设备信息
)

/** The bike computer that recorded the effort, as the share card names it. */
data class DeviceInfo(
    val deviceName: String? = null,
    val deviceImage: String? = null
)
