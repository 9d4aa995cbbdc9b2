/*
 * Handles each device-service value from the collected flow: null is only logged, and a non-null
 * service starts observing device list changes.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

internal suspend fun HomeFragment.onDeviceServiceCollected(service: IGPDeviceService?) {
    val igpDeviceService = MelnevelApp.igpDeviceService
    LogUtils.d("设备变化监听 collectLatest $service，$igpDeviceService")
    if (service == null) {
        return
    }
    observeDeviceListChange()
}
