/*
 * Shows a one-time prompt when the radar tail light reports broken MCU firmware. Its confirm
 * button runs UpdateFirmwareAction.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.manager.LightManager

internal fun handleRadarMcuBroken(
    lightManager: LightManager,
    activity: DeviceDetailsActivity,
    it: Pair<Boolean, Boolean>
) {
    // 显示雷达尾灯雷达mcu固件是否损坏提示框
    // 如果雷达尾灯MCU固件损坏，则只会显示一次提示框
    val isFirstShow = it.first
    val isBroken = it.second
    LogUtils.d("雷达尾灯雷达mcu固件是否损坏  isFirstShow = $isFirstShow, isBroken = $isBroken")
    // The pair is (first show, broken). If either is false, everything is skipped, including the
    // flag update.
    if (isFirstShow && isBroken) {
        // The flag is recorded before the dialog is shown.
        lightManager.radarMcuBrokenDialogShowed(true) // 设置仅弹出一次
        val msg = activity.getString(R.string.radar_anomaly_detected_please_upgrade)
        val btnText = activity.getString(R.string.upgrade_immediately)
        activity.showPromptDialog(
            content = msg,
            positiveButtonStr = btnText,
            onConfirm = UpdateFirmwareAction(activity)
        )
    }
}
