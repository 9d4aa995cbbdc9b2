package com.melnevel.globalapp.devicemodule.bean.model

import java.io.Serializable

/**
 * A point of a route's elevation profile: its index, the distance from the start (m), the altitude
 * (m) and its position.
 */
data class Vertice(
    val Index: Int,
    val Distance: Double,
    val Alt: Double,
    val Lat: Double,
    val Lng: Double,
) : Serializable
