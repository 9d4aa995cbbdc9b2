package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo

/**
 * What the sensor list and detail fragments and their adapters ask of their host (SensorActivity).
 */
interface OnListFragmentInteractionListener {
    fun onBackClicked()
    fun onIgnoreSensorDevice(sensorDetailInfo: SensorDetailInfo)
    fun onSensorDeviceListSavedItemClick(sensorDetailInfo: SensorDetailInfo)
    fun onSensorDeviceListUnsavedItemClick(sensorBeanUnsaved: SensorBeanUnsaved)
}
