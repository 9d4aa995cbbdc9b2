package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A point of a route: position (the server spells longitude "longitute"), altitude and its
 * description.
 */
data class RoutePointBean(
    val latitude: Double,
    val longitute: Double,
    val alt: Double? = null,
    val descr: String? = null,
) : Serializable
