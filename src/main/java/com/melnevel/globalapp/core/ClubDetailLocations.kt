/*
 * Wraps a non-null list of ClubTrack values under the capitalised property Tracks.
 */
package com.melnevel.globalapp.core

data class ClubDetailLocations(
    val Tracks: List<ClubTrack>
)
