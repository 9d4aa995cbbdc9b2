/*
 * Opens Wi-Fi settings for a device. On firmware code 117 or higher it reads the device status
 * first, so WifiStatusCallback can block navigation while the device is busy. Nothing happens
 * without the app's device service.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.activity.WifiSettingActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReadWifiStatusAction(
    private val indexedHandler: DeviceBleManagerHandler,
    private val activity: DeviceFunctionDetailActivity
) : () -> Unit {

    override fun invoke() {
        MelnevelApp.Companion.igpDeviceService?.let {

            if (indexedHandler.firmwareCode < 117) {
                activity.startActivity(Intent(activity, WifiSettingActivity::class.java))
            } else {
                indexedHandler.manager?.readDeviceStatus()?.enqueue(WifiStatusCallback(activity))
                // Raises the view model's requesting flag; WifiStatusCallback clears it when a
                // reply arrives.
                activity.viewModel.isRequesting.postValue(true)
            }
        }
    }
}
