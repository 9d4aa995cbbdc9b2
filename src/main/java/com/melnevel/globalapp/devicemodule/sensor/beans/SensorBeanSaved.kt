package com.melnevel.globalapp.devicemodule.sensor.beans

import com.melnevel.blelib.bean.Sensor

/**
 * 已保存的传感器数据
 */
data class SensorBeanSaved(
    val name: String?,
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val key: String,
    val batteryPower: Int? = null,
    val isConnected: Boolean,
    /**传感器详细信息*/
    val detailInfo: SensorDetailInfo,
    var sensorNickName:String = ""
)
