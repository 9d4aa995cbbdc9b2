/*
 * Holds the device unit code and optional per-measure unit codes; being Serializable, it can be
 * written out with Java serialization.
 */
package com.melnevel.globalapp.devicemodule.unitsetting

import java.io.Serializable

data class UnitConfig (
    var unitStatus :Int, //设备单位
    var unitTemperature: Int? = null, //温度单位
    var unitWeight: Int? = null, //体重单位
    var unitHeight: Int? = null, //身高单位
    var unitLength: Int? = null, //骑行长度单位
    var unitSwimLength: Int? = null, //游泳长度单位
): Serializable
