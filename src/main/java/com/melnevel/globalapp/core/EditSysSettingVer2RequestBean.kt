/*
 * Integer-coded language and unit settings plus a hideStartAndEnd flag; hideStartAndEndDistance is
 * optional and defaults to null.
 */
package com.melnevel.globalapp.core

data class EditSysSettingVer2RequestBean(
    val activeyStatus: Int,
    val language: Int,
    val unitMetric: Int,
    val unitTemperature: Int,
    val unitWeight: Int,
    val unitHeight: Int,
    val unitLength: Int,
    val preferredLanguage: Int,
    val hideStartAndEnd: Boolean,
    val hideStartAndEndDistance:Int? = null
)
