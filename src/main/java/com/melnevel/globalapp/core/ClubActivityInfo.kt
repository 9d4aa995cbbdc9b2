package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One activity in a club's activity list (club v1).
 */
data class ClubActivityInfo(
    val id: String,
    val title: String?,
    val startTime: String,
    val region: String?,
    val distance: Double?,
    val totalAscent: Double?,
    val defaultPicUrl: String?,
    val isJoinActivity: Boolean,
    val status: Int?,
) : Serializable
