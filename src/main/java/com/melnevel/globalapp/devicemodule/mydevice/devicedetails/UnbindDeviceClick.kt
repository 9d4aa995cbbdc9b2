/*
 * Asks the user to confirm unbinding a device, with watch-specific title and text when
 * isCreekWatch is set. Confirming requests the BLUETOOTH_CONNECT permission. Only when it is fully
 * granted does a coroutine in the activity's lifecycleScope raise the request flag, call
 * removeDevice with the handler, clear the flag and close the activity. A denial or a partial
 * grant only shows a toast. The analytics event is sent each time the dialog is shown, whether or
 * not the user confirms.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.launch

internal class UnbindDeviceClick(
    private val isCreekWatch: Boolean,
    private val activity: DeviceDetailsActivity,
    private val devHandler: DeviceBleManagerHandler
) {
    operator fun invoke() {
        val titleId =
            if (isCreekWatch) R.string.are_you_sure_to_unbind else R.string.remove_device
        val contentId =
            if (isCreekWatch) R.string.need_to_delete_the_watch_connection else R.string.remove_device_tips
        activity.showPromptDialog(
            titleId,
            content = activity.getString(contentId),
            onConfirm = {
                XXPermissions.with(activity)
                    .permission(Manifest.permission.BLUETOOTH_CONNECT)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // Runs the interface's default denial handling before the toast is
                            // shown.
                            super.onDenied(permissions, doNotAskAgain)
                            ToastUtils.showLong(R.string.warn_enable_permission)
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // A partial grant is treated like a denial, so unbinding never starts
                            // without every requested permission.
                            if (!all) {
                                ToastUtils.showLong(R.string.warn_enable_permission)
                                return
                            }
                            // 这里去解除绑定
                            activity.lifecycleScope.launch {
                                activity.viewModel.isRequesting.postValue(true)
                                // The flag is cleared and the activity finished only after
                                // removeDevice returns, so the details screen stays open while the
                                // removal runs.
                                activity.removeDevice(devHandler)
                                activity.viewModel.isRequesting.postValue(false)
                                activity.finish()
                            }
                        }
                    })
            }
        )
        // 上报数据
        EventTracker.trackEvent(
            EventConstants.DEVICE_DETAILS_UNBIND_CLICK,
            EventProperties(deviceName = activity.viewModel.deviceName)
        )
    }
}
