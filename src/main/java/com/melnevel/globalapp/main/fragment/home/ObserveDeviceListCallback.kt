/*
 * Reacts to device list updates by switching the home fragment to the main device handler from the
 * view model's service; the list itself is never read. With no main handler, the fragment shows
 * its no-device state. With the same handler as before, nothing changes. Otherwise the handler is
 * stored, its LiveData observers are set up, and for an accessory the sync icon, card progress and
 * title are hidden.
 */
package com.melnevel.globalapp.main.fragment.home

import android.view.View
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.MainPageViewModel

/**
 * 监听过滤当前设备的数据回调
 * (List<DeviceBleManagerHandler>)->Unit
 */
internal class ObserveDeviceListCallback(
    private val vm: MainPageViewModel,
    private val fragment: HomeNewFragment
) : (List<DeviceBleManagerHandler>) -> Unit {
    override fun invoke(list: List<DeviceBleManagerHandler>) {
        //这里取出被选中的唯独设备
        val deviceBleManager = vm.igpDeviceService?.getMainBleManagerHandler()
        // This is also taken when the view model's service is null.
        if (null == deviceBleManager) {
            //没有设备时更新界面的状态
            fragment.noDeviceStatus()
            return
        }
        //接着判断下连接的设备
        val beforeDevice = fragment.mainHandler?.deviceInfo?.deviceName
        val newDevice = deviceBleManager.deviceInfo?.deviceName
        LogUtils.d("存在设备 deviceInfo: $beforeDevice  ==  $newDevice")
        // This compares the handlers with equals, not the logged device names.
        if (fragment.mainHandler == deviceBleManager) {
            //若两者前后一致便不重复配置数据了
            return
        }
            fragment.mainHandler = deviceBleManager
            //前后不一致，覆盖保存监听并设置数据
            fragment.deviceLiveDataObserver()
            if (fragment.mainHandler?.deviceInfo?.isAccessory == true) {
                fragment.binding.ivSync.visibility = View.GONE
                fragment.binding.progressSyncCard.visibility = View.GONE
                fragment.binding.progressSyncTitle.visibility = View.GONE
            }
    }
}
