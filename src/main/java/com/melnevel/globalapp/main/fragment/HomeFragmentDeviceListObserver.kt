/*
 * Reacts to changes in the device handler list by asking the view model's device service for the
 * main handler and syncing the fragment with it. The list contents are only logged, never read.
 * With no main handler the fragment shows its no-device state. If the handler is the same as
 * before, nothing happens. Otherwise the fragment's mainHandler is replaced before
 * deviceLiveDataObserver binds to it.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.MainPageViewModel

/**
 * 设备列表变化监听
 */
internal class HomeFragmentDeviceListObserver(
    private val vm: MainPageViewModel,
    private val fragment: HomeFragment
) : Observer<MutableList<DeviceBleManagerHandler>> {
    override fun onChanged(value: MutableList<DeviceBleManagerHandler>) {
        //要在主页面展示的主设备
        val bleManagerHandler = vm.igpDeviceService?.getMainBleManagerHandler()

        LogUtils.d(
            "bleManagerHandler 对象变化: ${bleManagerHandler == fragment.mainHandler}, " +
                    "size:${value?.size} ,  --- " +
                    "${bleManagerHandler == null}  " +
                    "1:${fragment.mainHandler == bleManagerHandler}" +
                    "   2:${bleManagerHandler?.deviceInfo?.deviceName}"
        )
        // Also taken when the view model has no device service yet, since the ?. call then yields
        // null.
        if (bleManagerHandler == null) {
            //没有主设备
            fragment.noDeviceStatus()
            return
        }
        LogUtils.d("存在设备 deviceInfo: " + fragment.mainHandler?.deviceInfo?.deviceName + "  ==  " + bleManagerHandler.deviceInfo?.deviceName)
        // Skips rebinding observers when the list changes but the main device does not.
        if (fragment.mainHandler == bleManagerHandler) {
            return
        }
        //更新数据对象
        fragment.mainHandler = bleManagerHandler
        //开始关联数据
        fragment.deviceLiveDataObserver()

        //配件设备不展示相关信息
        if (fragment.mainHandler?.deviceInfo?.isAccessory == true) {
            // Only accessories hide the sync icon and progress bar; other devices leave these
            // views as they were rather than making them visible again.
            fragment.binding.ivSync.visibility = View.GONE

            fragment.binding.progressSync.visibility = View.GONE
        }
    }
}
