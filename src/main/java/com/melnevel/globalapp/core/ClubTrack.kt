package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One point of a club road book track (the server spells longitude "longitute").
 */
data class ClubTrack(
    val latitude: Double,
    val longitute: Double,
    val alt: Double?,
) : Serializable
