package com.melnevel.globalapp.segment

/** An existing segment that covers the same stretch as the one being saved. */
data class RepetitionSegmentBean(
    val id: String,
    val title: String? = null,
    val distance: Double = 0.0,
    val thumbnailPath: String? = null
)
