/*
 * Pairs an integer total with a list of SegmentInfo items.
 */
package com.melnevel.globalapp.core

data class SegmentInfoWrap(
    val total:Int,
    val items: List<SegmentInfo>
)
