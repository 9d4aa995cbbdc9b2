package com.melnevel.globalapp.segment

/** A segment's new stretch, name, description and figures, for the segment of [segmentId]. */
data class EditSegmentBean(
    val segmentId: String,
    val rideId: Int,
    val segment: EditSegmentInfo,
    val name: String,
    val description: String,
    val distance: Double,
    val startLatitude: Double,
    val startLongitude: Double,
    val endLatitude: Double,
    val endLongitude: Double,
    val source: Int,
    val segmentType: Int,
    val segmentSurface: Int,
    val descent: Int,
    val ascent: Int,
    val averageGrade: Double,
    val segmentStatus: Int
)
