/*
 * Holds one route's summary values; the var properties can be updated in place after construction.
 */
package com.melnevel.globalapp.core

/**
 * Data-class equals and hashCode cover every constructor property, so changing a var such as
 * isSelected also changes equality.
 */
data class RouteInfo(
    val roadId: Int,
    var title: String?,
    val createTimestamp: Long,
    val createTime: String,
    val distance: Double,
    val thumbnail: String?,
    val rectangleThumbnail: String?,
    val sourceType: Int,
    var isCollect: Int,
    var region: String?,
    val hotNum: Int,
    var totalAscent: Int?,
    val totalDecline: Int?,
    var isPraise: Int? = null,
    var totalPraise: Int,
    var newMemberAvatar: MutableList<String>? = null,
    val officialAuthentication: Boolean,
    val isSelf: Boolean,
    var isGone: Boolean? = null,
    var avgSlope: Double? = null,
    val startPlace: String? = null,
    val startPosLat: Double? = null,
    val startPosLon: Double? = null,
    var isSelected: Boolean = false,
)
