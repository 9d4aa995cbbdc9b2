/*
 * Carries an integer status, a message string and a list of MyActivityInfo items.
 */
package com.melnevel.globalapp.core

data class GetActivityMonthListResponse(
    val status: Int,
    val msg: String,
    val data: List<MyActivityInfo>
)
