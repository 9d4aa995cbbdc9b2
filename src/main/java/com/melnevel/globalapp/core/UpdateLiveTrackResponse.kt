/*
 * Holds a reply's numeric code, message text and boolean data result.
 */
package com.melnevel.globalapp.core

data class UpdateLiveTrackResponse(
    val code: Int,
    val message: String,
    val data: Boolean
)
