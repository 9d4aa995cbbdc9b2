/*
 * Opens the automatic-behaviour settings screen after the same readiness check as the other open
 * actions. It sends the device name and the ordinals of the three auto functions.
 */
package com.melnevel.globalapp.modelmanagement

import android.content.Intent
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.AutoSettingActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

internal class OpenAutoSettingAction(
    private val devBleHandler: DeviceBleManagerHandler,
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        // Only a present and ready manager passes; otherwise a toast is shown and the method
        // returns.
        if (devBleHandler.manager?.isReady != true) {
            ToastUtil.show(activity, R.string.please_connect_the_device_first)
            return
        }
        val autoClass = AutoSettingActivity::class.java
        val intent = Intent(activity, autoClass)
        intent.putExtra("devName", devBleHandler.deviceInfo?.deviceName)
        // These values depend on FunctionType's declaration order, which the settings screen must
        // share.
        val functionList = intArrayOf(
            DeviceInformation.FunctionType.AUTO_PAUSE_FUNCTION.ordinal,
            DeviceInformation.FunctionType.AUTO_RECORD_START_FUNCTION.ordinal,
            DeviceInformation.FunctionType.AUTO_HOME_PAGE_BACK_FUNCTION.ordinal
        )
        intent.putExtra("functionType", functionList)
        activity.startActivity(intent)
    }
}
