/*
 * Pairs an optional own segment record with a list of top records.
 */
package com.melnevel.globalapp.segment

data class SegmentRankResponse(
    val myRank: SegmentRecord?,
    val topNList: List<SegmentRecord>
)
