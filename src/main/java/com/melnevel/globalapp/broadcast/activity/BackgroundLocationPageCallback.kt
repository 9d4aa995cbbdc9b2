/*
 * Page callback that sets the activity view model's isAgreeBackgroundLocation to true once
 * background location is reported granted.
 */
package com.melnevel.globalapp.broadcast.activity

import com.hjq.permissions.OnPermissionPageCallback

internal class BackgroundLocationPageCallback(
    private val activity: PermissionSettingsActivity,
) : OnPermissionPageCallback {
    override fun onGranted() {
        activity.viewModel.isAgreeBackgroundLocation = true
    }
}
