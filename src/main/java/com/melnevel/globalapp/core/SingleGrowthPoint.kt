package com.melnevel.globalapp.core

/**
 * 成长点数据类 (名称、经验值、时间)
 */
data class SingleGrowthPoint(
    val name: String,
    val experience: Int,
    val localTime: String
)
