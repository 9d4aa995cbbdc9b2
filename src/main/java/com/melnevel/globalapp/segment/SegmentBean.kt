package com.melnevel.globalapp.segment

/** A segment to create: its stretch of one ride, its name and description and the figures of the stretch. */
data class SegmentBean(
    val rideId: Int,
    val segmentName: String,
    val segment: SegmentInfo,
    val totalDistance: Double,
    val description: String,
    val startLongitude: Double,
    val startLatitude: Double,
    val endLatitude: Double,
    val endLongitude: Double,
    val source: Int,
    val segmentType: Int,
    val segmentSurface: Int,
    val ascent: Int,
    val descent: Int,
    val averageSlope: Double,
    val segmentStatus: Int
)
