/*
 * Holds one segment record as an immutable value, with nullable types marking the fields that may
 * be absent.
 */
package com.melnevel.globalapp.core

/**
 * The generated equals compares all twenty-two properties, so two records that share an id still
 * differ if any other field differs.
 */
data class SegmentContributeData(
    val index: Int,
    val id: String,
    val segmentsMemberId: String?,
    val title: String,
    val isCollect: Int?,
    val distance: Double,
    val showDistance: Double,
    val totalDecline: Int?,
    val totalAscent: Int?,
    val avgSlope: Double?,
    val joinTimeIndex: Int?,
    val segmentsNum: Int,
    val segmentsFinishPeopleCount: Int,
    val segmentsFinishCount: Int,
    val thumbnailPath: String,
    val rideTotalTime: Int,
    val rideAvgSpeed: Double?,
    val rideAvgPower: Int?,
    val status: Int,
    val auditStatus: Int?,
    val noticeTitle: String?,
    val noticeContent: String?
)
