/*
 * Exposes the user's sensor list as a cold flow that is backed by a lazily built helper.
 */
package com.melnevel.globalapp.devicemodule.sensor.model

import com.melnevel.globalapp.core.UserSensorsBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sensor.util.SensorHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SynchronizedSensorViewModel : BaseViewModel() {

    /**
     * NONE mode uses no locking, so a concurrent first access could build more than one helper.
     */
    private val sensorHelper by lazy(LazyThreadSafetyMode.NONE) { SensorHelper() }

    /**
     * Each read returns a new flow, and each collection calls the helper again and emits exactly
     * one list.
     */
    val listOfUserSensors: Flow<List<UserSensorsBean>>
        get() = flow {
            emit(sensorHelper.getListOfUserSensors())
        }


}
