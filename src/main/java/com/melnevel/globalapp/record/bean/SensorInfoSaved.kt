/*
 * Holds a stored sensor whose name and address are fixed and whose other fields can change;
 * battery and wheel size default to null.
 */
package com.melnevel.globalapp.record.bean

import java.io.Serializable

data class SensorInfoSaved (
    var sensorType: SensorType,
    val name: String,
    var batteryPower: Int? = null,
    var isConnected: Boolean,
    var wheelSize: Int? = null,
    val address: String
):Serializable
