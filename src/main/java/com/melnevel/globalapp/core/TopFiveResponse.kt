/*
 * Envelope wrapping a list of TopFiveBean entries with message and status.
 */
package com.melnevel.globalapp.core

data class TopFiveResponse(
    val data: List<TopFiveBean>,
    val msg: String,
    val status: Int
)
