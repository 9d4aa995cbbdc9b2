/*
 * Holds a found sensor with mutable signal strength; unlike SensorInfoSaved it is not
 * Serializable.
 */
package com.melnevel.globalapp.record.bean

data class SensorInfoUnsaved (
    val sensorType: SensorType,
    val name: String,
    var rssi: Int,
    val address: String
)
