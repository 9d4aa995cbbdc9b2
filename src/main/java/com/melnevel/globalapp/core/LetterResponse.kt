/*
 * Wraps a LetterOverview payload with a numeric code and a message.
 */
package com.melnevel.globalapp.core

data class LetterResponse(
    val code : Int,
    val message : String,
    val data : LetterOverview
)
