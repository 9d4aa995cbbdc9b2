/*
 * Serializable track point holding altitude, latitude and longitute as doubles.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class Track(
    val alt: Double,
    val latitude: Double,
    val longitute: Double
): Serializable
