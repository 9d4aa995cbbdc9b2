package com.melnevel.globalapp.core

/**
 * @param rideId 骑行的 ID
 */
data class ExpandInfo(
    val segmentId: String?,
    val rideId: Int?,
    val segmentTitle: String?
)
