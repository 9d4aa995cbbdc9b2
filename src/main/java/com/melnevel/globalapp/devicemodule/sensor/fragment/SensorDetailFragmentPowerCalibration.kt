/*
 * Posts the busy flag, then suspends while power calibration results are collected into a
 * collector bound to this fragment.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

/**
 * 功率校准：标记为请求中，并收集校准结果
 */
 suspend fun SensorDetailFragment.collectPowerCalibration(){
     sensorViewModel.isRequesting.postValue(true)
     sensorViewModel.powerCalibration().collect(CalibrationResultCollector(this))
}
