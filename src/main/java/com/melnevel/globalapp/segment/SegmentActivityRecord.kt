/*
 * Holds one ride's result on a segment: identifiers, start and total time, optional averages,
 * status and index.
 */
package com.melnevel.globalapp.segment

data class SegmentActivityRecord(
    val id: String,
    val rideId: Int,
    val memberId: Int,
    val rideStartTime: String,
    val rideTotalTime: Int,
    val rideAvgSpeed: Double?,
    val rideAvgPower: Int?,
    val status: Int,
    val index: Int?,
)
