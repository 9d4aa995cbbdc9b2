/*
 * Callback that opens WifiSettingActivity, acting only while MelnevelApp.igpDeviceService is
 * non-null. Older firmware opens it directly; newer firmware reads device status first, and
 * WifiStatusDialogCallback either opens the screen or explains why not.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Intent

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReadWifiStatusAction(
    private val indexedHandler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
    private val context: DeviceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        if (MelnevelApp.igpDeviceService != null) {
            // Firmware below 117 opens the Wi-Fi settings without reading the device status
            if (indexedHandler.firmwareCode < 117) {
                activity.startActivity(Intent(context, WifiSettingActivity::class.java))
            } else {
                // A null manager skips the read entirely, so nothing opens.
                indexedHandler.manager?.readDeviceStatus()?.enqueue(WifiStatusDialogCallback(activity, context))
            }
        }
    }
}
