/*
 * Wraps the monthly statistics with a code and message; data may be null.
 */
package com.melnevel.globalapp.core

data class MonthRideRankingStatisticsResponse(
    val code: Int,
    val message: String,
    val data: MonthRideRankingStatistics?
)
