/*
 * Callback that launches a caller-supplied intent, gated on the device's firmware code, and only
 * while MelnevelApp.igpDeviceService is non-null. Older firmware launches at once; newer firmware
 * reads device status first and lets WifiSettingStatusCallback decide.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Intent

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReadSettingStatusAction(
    private val indexedHandler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
    private val intent: Intent,
    private val context: DeviceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        if (MelnevelApp.igpDeviceService != null) {
            // Firmware below 117 starts the intent without reading the device status
            if (indexedHandler.firmwareCode < 117) {
                activity.startActivity(intent)
            } else {
                // When manager is null the read is skipped, so no screen opens and no dialog
                // appears.
                indexedHandler.manager?.readDeviceStatus()?.enqueue(WifiSettingStatusCallback(context, activity, intent))
            }
        }
    }
}
