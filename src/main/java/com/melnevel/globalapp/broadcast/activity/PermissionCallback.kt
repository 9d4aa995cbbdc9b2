/*
 * Permission-request callback that logs both outcomes and stores in the view model whether every
 * requested permission was granted.
 */
package com.melnevel.globalapp.broadcast.activity

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.common.LogUtils

internal class PermissionCallback(
    private val activity: PermissionSettingsActivity,
) : OnPermissionCallback {
    override fun onDenied(
        permissions: MutableList<String>,
        neverAskAgain: Boolean,
    ) {
        // The interface's default onDenied still runs before the denied list is logged.
        super.onDenied(permissions, neverAskAgain)
        LogUtils.d("onDenied: $permissions")
    }

    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean,
    ) {
        LogUtils.d("onGranted: $permissions")
        // A partial grant sets isIgnoreBatteryOptimization to false.
        activity.viewModel.isIgnoreBatteryOptimization = allGranted
    }
}
