package com.melnevel.globalapp.bean.v3

import java.io.Serializable

/**
 * The user's app settings kept on the server: activity privacy, language and units (0 metric,
 * 1 imperial, 2 mixed with a unit per kind: 0 metric, other statute) and message notifications.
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
    // message notification switches, 1 on and 0 off
    var informationPush: Int = 1,
    var systemNotice: Int = 1,
    var privateLetter: Int = 1,
) : Serializable {
    fun clone(): SysSettingVer2 = copy()
}
