/*
 * Holds one integer ride id with a list of string segment ids.
 */
package com.melnevel.globalapp.core

data class MatchSegmentRequestBean(
    val rideId: Int,
    val segmentIdList: List<String>
)
