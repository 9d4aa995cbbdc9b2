/*
 * Wraps a nested map in which each outer string key selects an inner string-to-string map.
 */
package com.melnevel.globalapp.devicemodule.bean

data class SensorNameInfo(
    val allSensorNameMap: Map<String, Map<String, String>>,
)
