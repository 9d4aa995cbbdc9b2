/*
 * Holds a reply's numeric code, message text and a data field typed as a plain string.
 */
package com.melnevel.globalapp.core

data class CreateGroupTrackResponse (
    val data: String,
    val message: String,
    val code: Int
)
