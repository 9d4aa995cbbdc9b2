/*
 * Handles a click in the device action dialog by opening a firmware screen for the fragment's
 * current device. Generation 2 or 3 devices go to firmware detection, and every other generation
 * goes to firmware update.
 */
package com.melnevel.globalapp.main.fragment.home

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity

/**
 * 设备操作对话框点击回调
 *
 */
internal class DeviceActionDialogCallback(private val fragment: HomeNewFragment) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // A null handler, manager or device type gives null here, which falls into else, so isIot
        // is false.
        val isIot: Boolean = when (fragment.mainHandler?.manager?.iGPDeviceType?.generation) {
            2, 3 -> true
            else -> false
        }

        if (!isIot) {
            // deviceInfo!! throws NullPointerException when the handler or its deviceInfo is null.
            UpdateFirmwareActivity.start(
                fragment.requireActivity(),
                fragment.mainHandler?.deviceInfo!!.deviceName,
                true,
                fragment.mainHandler?.deviceInfo!!.address
            )
        } else {
            FirmwareDetectionActivity.jump(
                fragment.requireActivity(),
                fragment.mainHandler?.deviceInfo!!.deviceName,
                true,
                fragment.mainHandler?.deviceInfo?.address
            )
        }
    }
}
