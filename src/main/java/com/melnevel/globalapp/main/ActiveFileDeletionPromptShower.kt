/*
 * Shows the activity-file deletion dialog when invoked with true and the handler's BLE manager
 * reports a connection. Before showing, it resets the flag to false, picks a message by device
 * generation, and hands the dialog a listener built from the same activity and handler.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ActiveFileDeletionPromptDialog

class ActiveFileDeletionPromptShower(
    private val bleHandler: DeviceBleManagerHandler,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        LogUtils.d(
            "主页设备变化-> 自动删除功能-- 弹出 活动文件删除提示框 ----- ${
                bleHandler.manager?.isConnected()
            }  isShow = $isShow"
        )
        // Only prompt while the device is connected
        bleHandler.manager?.isConnected() == true || return
        if (isShow) {
            // Resetting the flag means a new true is needed to prompt again; invoking with false
            // shows nothing here.
            bleHandler.showActiveFileDeletionPromptBoxLiveData.value = false
            // With no manager or no type the generation is 3, so only generation 1 gets the limit
            // text, with the device's max file count in place of "[]".
            val iGPDeviceType = bleHandler.manager?.iGPDeviceType?.generation ?: 3
            val string =
                if (iGPDeviceType == 1) activity.getString(R.string.activity_limit_max)
                    .replace(
                        "[]",
                        bleHandler.deviceMaxActivityFileNum.toString()
                    ) else activity.getString(
                    R.string.device_storage_activity_limit_exceeded
                )
            ActiveFileDeletionPromptDialog.newInstance(string, iGPDeviceType).apply {
                listener = ActiveFileDeletionListener(this, this@ActiveFileDeletionPromptShower.activity, bleHandler)
                show(this@ActiveFileDeletionPromptShower.activity.supportFragmentManager, "")
            }
        }
    }
}
