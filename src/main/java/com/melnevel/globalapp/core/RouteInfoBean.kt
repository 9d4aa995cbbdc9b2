/*
 * Groups a route's start point, points, end point and tracks into one Java-serializable value.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class RouteInfoBean(
    val startPoint: RoutePointBean?,
    val points: MutableList<RoutePointBean>?,
    val endPoint: RoutePointBean?,
    val tracks: MutableList<Track>?
) : Serializable
