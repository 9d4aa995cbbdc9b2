package com.melnevel.globalapp.core

/** 分段弹窗的数据项 */
data class SegmentDialogBeanItem(
    val id: String,
    val title: String?,
    val isCollect: Int,
    val distance: Double,
    val showDistance: Double,
    val totalAscent: Int?,
    val totalDecline: Int?,
    val avgSlope: Double?,
    val joinTimeIndex: Int?,
    val segmentsNum: Int,
    val segmentsFinishPeopleCount: Int,

    val thumbnailPath: String?,
    val rideTotalTime: Int,
    val rideAvgPower: Int?,
    val rideAvgSpeed: Double?,
    val status: Int,
    val index: Int,
    val segmentsMemberId: String?

)
