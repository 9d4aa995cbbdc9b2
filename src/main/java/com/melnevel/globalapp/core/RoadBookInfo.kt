package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * The road book a club activity rides; tracks are its points for the altitude chart.
 */
data class RoadBookInfo(
    val roadBookId: Long?,
    val title: String?,
    val startPointName: String?,
    val distance: Double?,
    val totalAscent: Double?,
    val rectangleThumbnail: String?,
    val tracks: List<ClubTrack>?,
) : Serializable
