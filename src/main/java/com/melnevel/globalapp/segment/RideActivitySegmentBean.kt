package com.melnevel.globalapp.segment

/** What the save and edit dialogs start from: the segment's name, description, type, road surface and privacy. */
data class RideActivitySegmentBean(
    val id: String,
    val name: String,
    val type: Int,
    val description: String,
    val roadSurfaceType: Int,
    val stagePrivacyStatus: Int
)
