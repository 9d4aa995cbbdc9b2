/*
 * Handles a tap on a device function item. Incompatible items only show a toast. Compatible ones
 * run the item's own callback, log its name, and record a function-setting click event with the
 * device name and the page the tap came from.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Context
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.util.ToastUtil

internal class DeviceFunctionItemClickAction(
    private val functionInfoBean: FunctionInfoBean,
    private val context: Context,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val activity: DeviceFunctionDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // Return early so neither the callback nor the analytics event fires for an incompatible
        // function.
        if (!functionInfoBean.isCompatible) {
            ToastUtil.show(context, context.getString(R.string.device_incompatibility))
            return
        }
        // onClick is optional; when it is null the callback is skipped, but logging and tracking
        // still run.
        functionInfoBean.onClick?.invoke()
        LogUtils.e("更多页面点击了-> ${functionInfoBean.name}")
        // 埋点记录  功能设置菜单点击
        EventTracker.trackEvent(
            eventName = EventConstants.FUNCTION_SETTING_CLICK,
            properties = EventProperties(
                deviceName = deviceBleManagerHandler.deviceInfo?.deviceName,
                functionSettingType = functionInfoBean.name,
                functionSettingPosition = if (activity.isSetting) "设备设置页" else "设备功能页"
            )
        )
    }
}
