package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A member's place in the club's monthly ranking.
 */
data class ClubRankingInfo(
    val memberId: Int,
    val ranking: Int,
    val avatar: String?,
    val nickName: String?,
    var alias: String? = null,
    val roleType: Int?,
    val totalDistance: Double,
) : Serializable
