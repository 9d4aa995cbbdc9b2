/*
 * Installs heart-rate and CSC callbacks on the handler's manager. Both share the same valueList,
 * lastTime and realTimeDataList, so readings from either source write into the same state. If
 * manager is null, nothing is registered.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

fun registerRealTimeDataCallbacks(
    bleManagerHandler: DeviceBleManagerHandler,
    valueList: MutableList<Double>,
    lastTime: MutableState<Long>,
    realTimeDataList: MutableState<List<Triple<String, String, String>>>
) {
    bleManagerHandler.manager?.hrCallBack =
        RealTimeDataHeartRateCallback(
            valueList,
            lastTime,
            realTimeDataList
        )
    bleManagerHandler.manager?.singleCSCManagerCallback =
        RealTimeDataCscCallback(
            valueList,
            lastTime,
            realTimeDataList
        )
}
