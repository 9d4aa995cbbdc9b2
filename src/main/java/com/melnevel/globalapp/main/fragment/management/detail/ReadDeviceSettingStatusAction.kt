/*
 * Opens the caller's intent, either at once or after reading the device's Wi-Fi state, depending
 * on the firmware code. It does anything only while the app's device service exists.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReadDeviceSettingStatusAction(
    private val indexedHandler: DeviceBleManagerHandler,
    private val activity: DeviceFunctionDetailActivity,
    private val intent: Intent
) : () -> Unit {

    override fun invoke() {
        if (MelnevelApp.igpDeviceService != null) {
            // Firmware codes below 117 skip the status read: a code of 116 opens the intent at
            // once, while 117 goes through DeviceSettingStatusCallback.
            if (indexedHandler.firmwareCode < 117) {
                activity.startActivity(intent)
            } else {
                indexedHandler.manager?.readDeviceStatus()
                    ?.enqueue(
                        DeviceSettingStatusCallback(activity, intent)
                    )
            }
        }
    }
}
