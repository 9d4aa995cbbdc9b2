/*
 * Pairs an integer status code and message with an ActivitySummaryAndMonthInfo payload.
 */
package com.melnevel.globalapp.core

data class ActivitySummaryAndMonthInfoResponse(
    val code: Int,
    val message: String,
    val data: ActivitySummaryAndMonthInfo
)
