/*
 * Carries a direction code, a latitude and longitude position, and a team trace name.
 */
package com.melnevel.globalapp.core

data class CreateGroupTrackBean (
    val direction: Int,
    val lat: Double,
    val lng: Double,
    val teamTraceName: String
)
