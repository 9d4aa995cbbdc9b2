/*
 * Groups a list of SingleGrowthPoint entries under one title string.
 */
package com.melnevel.globalapp.core

data class DailyGrowthPointsDetail(
    val title: String,
    val item:List<SingleGrowthPoint>
)
