package com.melnevel.globalapp.bean.v3

import java.io.Serializable

/**
 * The user's app settings kept on the server: activity privacy, language and units (0 metric,
 * 1 imperial, 2 mixed with a unit per kind: 0 metric, other statute).
 */
data class SysSettingVer2(
    var activeyStatus: Int = 0,
    var language: Int = 1,
    var unitMetric: Int = 0,
    var unitTemperature: Int = 0,
    var unitWeight: Int = 0,
    var unitHeight: Int = 0,
    var unitLength: Int = 0,
    var preferredLanguage: Int = 1,
    var isHideStartAndEnd: Boolean = false,
    var hideStartAndEndDistance: Int? = null,
) : Serializable {
    fun clone(): SysSettingVer2 = copy()
}
