/*
 * Immutable value pairing a timestamp with a latitude and longitude.
 */
package com.melnevel.globalapp.features.onlinesports.model

data class MemberLocationInfo(
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
)
