/*
 * Feeds the service's handler LiveData into a produceState value. It observes only while the
 * fragment's view lifecycle is active. On each emission it swaps every handler's deviceInfo for a
 * copy, then publishes a new list.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.runtime.ProduceStateScope

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

/**
 * 观察 [IGPDeviceService] 的 handler 列表 LiveData，
 * 为每个 handler 复制其 deviceInfo（ScannedDevice）后写入 State。
 */
internal fun ProduceStateScope<List<DeviceBleManagerHandler>>.observeBleManagerHandlers(
    igpDeviceService: IGPDeviceService,
    fragment: DeviceFragment,
) {
    igpDeviceService.bleManagerHandlerListLiveData
        .observe(fragment.viewLifecycleOwner) { handlerList ->
            LogUtils.d("DeviceFragment bleManagerHandlerList = ${handlerList.size}")
            // Only the list is new. The handler objects are still shared with the service, so the
            // deviceInfo swap below also changes what the service holds.
            val mutableHandlerList = handlerList.toMutableList()
            for (deviceBleManagerHandler in mutableHandlerList) {
                val deviceInfo = deviceBleManagerHandler.deviceInfo
                // Each non-null deviceInfo is replaced by its copy(), and a null one stays null.
                deviceBleManagerHandler.deviceInfo = deviceInfo?.copy()
            }
            value = mutableHandlerList
        }
}
