/*
 * Reacts to an app-upgrade flag. When it is true, it logs the device name and shows a dialog
 * telling the user the app needs upgrading; a false value does nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.appcompat.app.AlertDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class AppUpgradeObserver(
    private val bMHandler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        // 显示升级软件提示
        if (b) {
            val deviceName = bMHandler.deviceInfo?.deviceName
            LogUtils.d("升级-> initObserver APP需要升级 $deviceName")
            // The dialog is not cancelable, so back presses and outside taps leave it open. Only
            // the OK button closes it, and that button only dismisses.
            val dialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.need_to_upgrade_app))
                .setCancelable(false)
                .setPositiveButton(
                    activity.getString(R.string.ok)
                ) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog.show()
        }
    }
}
