/*
 * Response envelope holding a status code, a message and a nullable segment detail.
 */
package com.melnevel.globalapp.segment

data class SegmentDetailResponse(
    val code: Int,
    val message: String,
    val data: SegmentDetailBean?
)
