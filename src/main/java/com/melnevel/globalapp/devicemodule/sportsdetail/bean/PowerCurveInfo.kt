package com.melnevel.globalapp.devicemodule.sportsdetail.bean

/**
 * 功率曲线
 */
data class PowerCurveInfo(
    val xValue: Double,
    val yValue: Double,
    val xValueStr: String
)
