package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor

/**
 * 待配对的传感器数据
 */
data class SensorBeanUnsaved(
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val key: String,
    var rssi: Int,
    var name: String?,
    var sensorNickName:String = ""
)
