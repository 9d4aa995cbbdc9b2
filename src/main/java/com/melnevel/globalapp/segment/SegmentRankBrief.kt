/*
 * Holds a gender code paired with a count, with data-class equality and copying.
 */
package com.melnevel.globalapp.segment

data class SegmentRankBrief(
    val gender: Int,
    val num: Int,
)
