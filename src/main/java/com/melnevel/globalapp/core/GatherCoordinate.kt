/*
 * Serializable position whose latitude and longitude may each be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class GatherCoordinate(
    val latitude: Double?,
    val longitude: Double?,
) : Serializable
