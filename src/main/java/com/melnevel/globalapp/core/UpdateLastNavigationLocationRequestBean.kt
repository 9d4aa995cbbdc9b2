/*
 * Pairs a place name with non-null latitude and longitude coordinates.
 */
package com.melnevel.globalapp.core

data class UpdateLastNavigationLocationRequestBean(
    val locationName: String,
    val latitude: Double,
    val longitude: Double,
)
