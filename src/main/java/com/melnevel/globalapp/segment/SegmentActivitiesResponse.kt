package com.melnevel.globalapp.segment

/** One page of the user's efforts on a segment. */
data class SegmentActivitiesResponse(
    val total: Int,
    val items: List<SegmentActivityRecord>
)
