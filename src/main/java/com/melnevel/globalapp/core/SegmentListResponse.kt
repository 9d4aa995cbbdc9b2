/*
 * Wraps a SegmentInfoWrap payload with an integer code and a message string.
 */
package com.melnevel.globalapp.core

data class SegmentListResponse(
    val code:Int,
    val message:String,
    val data:SegmentInfoWrap
)
