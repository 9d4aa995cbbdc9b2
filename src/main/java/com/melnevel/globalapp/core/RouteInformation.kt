/*
 * Pairs a route id with a title that cannot be null.
 */
package com.melnevel.globalapp.core

data class RouteInformation(
    val routeId: Int,
    val title: String,
)
