/*
 * Updates the red badge on the bottom navigation device item. The passed boolean is only logged;
 * the badge shows when any handler in the list has firmwareNeedUpdate equal to true.
 */
package com.melnevel.globalapp.main

import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class ItemDeviceBadgeUpdater(
    private val activity: MainActivity,
    private val devBleHandlerList: List<DeviceBleManagerHandler>
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        LogUtils.d("主页设备变化-> 底部导航设备item显示更新红点-- $b")
        activity.updateBadge(
            R.id.item_device, ContextCompat.getColor(activity, R.color.color_ff3c1f),
            devBleHandlerList.any { it.firmwareNeedUpdate.value == true })
    }
}
