/*
 * Opens the alarm settings screen for the connected device, but only once its BLE manager reports
 * ready. The device name and a fixed list of alarm function ids are passed as extras.
 */
package com.melnevel.globalapp.modelmanagement

import android.content.Intent
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.WarningConfigActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

internal class OpenAlarmSettingAction(
    private val devBleHandler: DeviceBleManagerHandler,
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        // A null manager fails this check just as a not-ready one does; the user gets a toast and
        // nothing opens.
        if (devBleHandler.manager?.isReady != true) {
            ToastUtil.show(activity, R.string.please_connect_the_device_first)
            return
        }

        val intent = Intent(activity, WarningConfigActivity::class.java)
        // With no device info, this extra is put as null.
        intent.putExtra("devName", devBleHandler.deviceInfo?.deviceName)
        // These are enum ordinals, so the receiving screen must read them against the same
        // FunctionType order, and reordering that enum changes the numbers sent.
        val functionList = intArrayOf(
            DeviceInformation.FunctionType.ALARM_SET_SUB_MODULE.ordinal,
            DeviceInformation.FunctionType.ALARM_RIDE_TIME_FUNCTION.ordinal,
            DeviceInformation.FunctionType.ALARM_RIDE_DISTANCE_FUNCTION.ordinal,
            DeviceInformation.FunctionType.ALARM_HRM_FUNCTION.ordinal,
            DeviceInformation.FunctionType.ALARM_CAD_FUNCTION.ordinal,
            DeviceInformation.FunctionType.ALARM_PWR_FUNCTION.ordinal
        )
        intent.putExtra(
            "functionType",
            functionList
        )
        activity.startActivity(intent)
    }
}
