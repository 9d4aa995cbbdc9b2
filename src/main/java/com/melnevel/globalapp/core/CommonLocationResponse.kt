/*
 * Holds one location record; every field except type may be null.
 */
package com.melnevel.globalapp.core

data class CommonLocationResponse(
    val id: String?,
    val type: Int,
    val locationName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val updateTime: String?
)
