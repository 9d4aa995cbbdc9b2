package com.melnevel.globalapp.segment

/**
 * The error body of a 403 answer to the segment detail request: code 5400 means the segment is
 * private, 5401 that it was deleted.
 */
data class SegmentState(
    val code: Int? = null,
    val message: String? = null
)
