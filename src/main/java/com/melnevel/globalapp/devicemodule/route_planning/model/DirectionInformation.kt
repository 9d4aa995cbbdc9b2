/*
 * Holds a route's line points and its distance, with optional ascent and descent.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import java.io.Serializable

data class DirectionInformation(
    val lineLocations: List<Location>?,
    val distance: Double?,
    val ascent: Double? = null,
    val descent: Double? = null
) : Serializable
