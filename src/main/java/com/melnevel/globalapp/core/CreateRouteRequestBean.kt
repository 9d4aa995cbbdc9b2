/*
 * Gathers a route's member id, text, distance, duration, ascent, descent and language code, plus
 * its track and nav lists.
 */
package com.melnevel.globalapp.core

data class CreateRouteRequestBean(
    val MemberId: String,
    val Title: String,
    val Descr: String,
    val Distance: Long,
    val Duration: Long,
    val Ascent: Double,
    val Descent: Double,
    val Lang: Int,
    val Tracks: List<RouteTrack>,
    val Navs: List<RouteNav>
)
