/*
 * Holds one sensor's name, type, radio type, connection state, wheel and crank settings and radar
 * message as a Serializable value.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor
import java.io.Serializable

/**
 * A non-null radarMessage must itself be Serializable for serialization to succeed.
 */
data class SensorDetailInfo(
    var name: String?,
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val isConnected: Boolean,
    var wheelSize: Int? = null,
    var crankLength: Double? = null,
    var isAutoWheelSize: Int? = null,
    var radarMessage: RadarSensorMessage? = null,
    val key: String,
    var sensorNickName:String = ""
) : Serializable
