/*
 * Envelope pairing a status code and message with a team track payload.
 */
package com.melnevel.globalapp.core

data class GroupTrackResponse(
    val code: Int,
    val message: String,
    val data: GroupTrackTeamBean
)
