/*
 * Holds a club v1 activity's detail as parsed from a reply, with the road book's summary nested as
 * RoutesBrief. Every field except isJoinActivity may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A club v1 activity's detail: the form's fields, its pictures and the road book it rides.
 */
data class DetailClubInfo(
    val id: String?,
    val title: String?,
    val description: String?,
    val picFileInfoList: List<PicFileInfo>?,
    val roadBookId: Int?,
    val routesBrief: RoutesBrief?,
    val consolidationPoint: String?,
    val consolidationPointLat: Double?,
    val consolidationPointLng: Double?,
    val startTime: String?,
    val endTime: String?,
    val isJoinActivity: Boolean,
    val activityNumber: String?,
    val memberId: Int?,
    val status: Int?,
) : Serializable {
    /**
     * Road book summary: id, title, distance, ascent and the wgS84TrackJsonPath to its track.
     */
    data class RoutesBrief(
        val roadBookId: Int?,
        val title: String?,
        val distance: Double?,
        val totalAscent: Double?,
        val wgS84TrackJsonPath: String?,
    ) : Serializable
}
