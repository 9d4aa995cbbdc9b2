/*
 * Copies sensor settings between the user's server account and a connected Bluetooth device in
 * both directions, and deletes a sensor from the server. Each public operation returns a cold
 * Flow, so nothing runs until it is collected. Failures such as an unsupported device or an empty
 * list are thrown as exceptions inside the flow rather than emitted. The device-to-server upload
 * is throttled per device by a timestamp kept in LocalCacheManager.
 */
package com.melnevel.globalapp.devicemodule.sensor.util

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.DeleteServerSensorRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SynchronizeSensorToServerRequestBean
import com.melnevel.globalapp.core.UserSensorsBean
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.fragment.management.compatible
import com.youth.banner.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SensorHelper {
    /**
     * Returns only the data field of the server response.
     */
    suspend fun getListOfUserSensors(): List<UserSensorsBean> = NewApiService.getInstance().getListOfUserSensors().data

    /**
     * 服务器已同步的传感器设置给 蓝牙设备
     * 通用同步 --> 手机发送 到设备
     */
    fun serverSensorsSendToDevice(bleManagerHandler: DeviceBleManagerHandler): Flow<Boolean?> = flow {
        //兼容 设备是否支持此功能
        val isSupport = compatible(DeviceInformation.FunctionType.SUPPORT_SENSOR_SYNC, bleManagerHandler)
        // Throwing here ends the flow before any network or Bluetooth work, so the collector sees
        // an error instead of a value.
        if (!isSupport) {
            throw Exception("该设备 不支持传感器同步")
        }
        //获取服务器的传感器
        val userSensors = getListOfUserSensors()
        if (userSensors.isEmpty()) {
            throw Exception("服务器 没有已同步的传感器")
        }
        //发送给设备
        val isRet = bleManagerHandler.manager?.sensorDelegate?.synchronousSensorScenario(
            userSensors.map {
                Sensor.sensor_data_message.newBuilder().apply {
                    // A null type or radio type is sent as enum number 0.
                    setSensorType(Sensor.SENSOR_TYPE.forNumber(it.sensorType ?: 0))
                    setSensorRadioType(Sensor.SENSOR_RADIO_TYPE.forNumber(it.sensorRadioType ?: 0))
                    setSensorKey(it.sensorKey)
                    setSensorBleName(it.sensorBleName)
                    // Optional fields are set only when the server supplied them, so the builder
                    // keeps its defaults for the rest.
                    it.wheelSize?.let { setWheelSize(it) }
                    it.crankLength?.let { setCrankLength(it) }
                    it.sensorForbidden?.let { setSensorForbidden(it) }
                    it.autoWheelSize?.let { setAutoWheelSize(it) }
                }.build()
            }
        )
        // retry(0) means a single attempt. If the manager or sensor delegate is null, this emits
        // null instead of throwing.
        emit(isRet?.retry(0)?.await())
    }

    /** 删除服务器上的传感器，成功后发出 true */
    suspend fun deleteServerSensor(sensorKey: String) = flow<Boolean> {
        // True is emitted only after the delete call returns. A failed call propagates as an
        // exception.
        NewApiService.getInstance().deleteServerSensor(DeleteServerSensorRequestBean(sensorKey))
        emit(true)
    }

    /**
     * 设备传感器上传到服务器
     * 同步周期：7天
     */
    fun deviceSensorUploadToServer(bleManagerHandler: DeviceBleManagerHandler): Flow<Boolean> = flow {
        //兼容 设备是否支持此功能
        val isSupport = compatible(DeviceInformation.FunctionType.SUPPORT_SENSOR_SYNC, bleManagerHandler)
        if (!isSupport) {
            throw Exception("该设备 不支持传感器同步")
        }

        // The manufacture data is the key for the stored upload time, so the throttle applies to
        // each device separately.
        val handSetMark =
            bleManagerHandler.deviceInfo?.manufactureData
                ?: throw Exception("厂商信息为null")
        //时间控制
        LocalCacheManager.getInstance().getUploadSensorTime(handSetMark).let {
            // In release builds the window is 7*24*60*60*1000 = 604,800,000 ms; in debug builds it
            // is 60,000 ms. For example, an upload three days ago gives a difference below the
            // window, so this throws.
            val delayedTime = if (ConstantConfig.isDebug) 60 * 1000 else 7 * 24 * 60 * 60 * 1_000
            LogUtils.d("码表传感器上传到服务器-> ${System.currentTimeMillis() - it < delayedTime}, ${System.currentTimeMillis()} ,${it} ")
            if (System.currentTimeMillis() - it < delayedTime) {
                throw Exception("码表传感器上传到服务器 7天只能上传一次")
            }
        }
        //获取设备的传感器
        val bleSensors = bleManagerHandler.manager?.sensorDelegate?.readTheSavedSensorsInTheDevice()?.retry(0)?.await() ?: emptyList()
        if (bleSensors.isEmpty()) {
            throw Exception("${bleManagerHandler.deviceInfo?.deviceName}设备 没用已保存的传感器")
        }
        //上传到服务器
        NewApiService.getInstance().synchronizeSensorToServer(
            bleSensors.map { sensor ->
                SynchronizeSensorToServerRequestBean(
                    sensorType = sensor.sensorType.number,
                    sensorRadioType = sensor.sensorRadioType.number,
                    sensorKey = sensor.sensorKey,
                    sensorBleName = sensor.sensorBleName,
                    wheelSize = sensor.wheelSize,
                    crankLength = sensor.crankLength,
                    sensorForbidden = sensor.sensorForbidden,
                    autoWheelSize = sensor.autoWheelSize,
                    alertBarSide = sensor.radarSensorSetMsg.alertBarSide,
                    alertSoundOpen = sensor.radarSensorSetMsg.alertSoundOpen,
                )
            }
        )
        // The time is saved only after the server call succeeds, so a failed upload does not start
        // a new seven-day window.
        LocalCacheManager.getInstance().saveUploadSensorTime(handSetMark)
        emit(true)
    }
}
