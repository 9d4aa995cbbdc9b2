/*
 * Groups monthly averages with an optional ranking list and a separate single ranking entry;
 * either may be null.
 */
package com.melnevel.globalapp.core

data class MonthRideRankingStatistics(
    val monthAvgDistance: Double,
    val monthAvgSpeed: Double,
    val monthAvgMin: Int,
    val monthMemberRankingList: List<MonthRankingItem>?,
    val monthMemberRankingInfo: MonthRankingItem?,
)
