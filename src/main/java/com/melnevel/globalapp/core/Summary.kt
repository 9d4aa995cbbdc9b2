/*
 * Holds one route record as a serializable value: its creator, creation time, start and end
 * coordinates, distance, ascent, descent, slope and thumbnail strings.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Only offset is var, and as a data-class property it counts in equals and hashCode, so changing
 * it changes equality. Parameters that default to null may be left out at construction, while the
 * other nullable ones must be passed explicitly.
 */
data class Summary(
    val memberId: Int,
    val createTimestamp: Long,
    val createTime: String,
    val descr: String?,
    val distance: Double,
    val endPosLat: Double,
    val endPosLon: Double,
    val isCollect: Int,
    val roadId: Int,
    val startPosLat: Double,
    val startPosLon: Double,
    val title: String,
    val nickName: String? = null,
    val avatar: String? = null,
    val sourceType: Int,
    val region: String? = null,
    val startPlace: String? = null,
    val endPlace: String? = null,
    val totalAscent: Double? = null,
    val totalDecline: Double? = null,
    val exerciseType: Int?,
    val status: Int?,
    val roadBookType: Int?,
    val roadSurfaceStatusType: Int?,
    val officialAuthentication: Boolean,
    var offset: Int,
    val isRectangleWatermarkingThumbnail: Boolean,
    val rectangleThumbnail: String?,

    //轨迹缩略图
    val thumbnail: String?,
    val avgSlope: Double?,
    val hotNum: Int?
):Serializable
