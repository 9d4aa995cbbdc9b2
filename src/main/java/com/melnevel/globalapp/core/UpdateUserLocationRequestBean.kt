/*
 * Pairs a member id with a latitude and longitude as doubles.
 */
package com.melnevel.globalapp.core

data class UpdateUserLocationRequestBean(
    val memberId: String,
    val latitude: Double,
    val longitude: Double
)
