package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One private letter between two members. [type]: 0 text, 1 image (content is its address), 2 ride, 3 route,
 * 4 group (content is the group id), 5 segment, 16 club activity, 98 community post. Shared rides, routes and
 * segments come in [activityRouteContent]; shared clubs and posts in [cardMessage].
 */
data class Letter(
    val id: Int,
    val sendMemberId: Int,
    val type: Int,
    val content: String?,
    val activityRouteContent: ActivityRouteContent?,
    val sendTime: String,
    val sendTimestamp: Long,
    val cardMessage: CardMessage? = null
) : Serializable

/** The ride, route or segment a letter shares. */
data class ActivityRouteContent(
    val id: Int? = null,
    val uuId: String? = null,
    val nickName: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val createTime: String = "",
    val exerciseType: Int? = null,
    val totalCalories: Double? = null,
    val rideDistance: Double = 0.0
) : Serializable

/** The club activity or community post a letter shares. */
data class CardMessage(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
) : Serializable
