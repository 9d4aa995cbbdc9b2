/*
 * Pairs the current level and growth value with daily detail entries.
 */
package com.melnevel.globalapp.core

data class GrowthPointsDetails(
    /** 当前等级 */
    val level: Int,

    /** 成长值 */
    val growthValue: Int,

    val details: List<DailyGrowthPointsDetail>
)
