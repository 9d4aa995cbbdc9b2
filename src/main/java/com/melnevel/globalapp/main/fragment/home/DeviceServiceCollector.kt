/*
 * Collects device service emissions, logging each one next to the app-wide service reference. Only
 * a non-null service makes the fragment start observing device list changes.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService

/**
 * 设备服务获取成功(连接/断开)
 *
 * @see IGPDeviceService
 */
internal class DeviceServiceCollector(private val fragment: HomeNewFragment) :
    suspend (IGPDeviceService?) -> Unit {
    override suspend fun invoke(it: IGPDeviceService?) {
        val weakReference = MelnevelApp.igpDeviceService
        LogUtils.d("设备变化监听 collectLatest $it，$weakReference")
        // A null service leaves nothing to observe, so this value is dropped.
        it ?: return
        fragment.observeDeviceListChange()
    }
}
