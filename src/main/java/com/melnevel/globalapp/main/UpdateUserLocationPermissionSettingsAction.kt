/*
 * Opens the system permission settings for the given permissions when used as a dialog callback;
 * it leaves the dialog open.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class UpdateUserLocationPermissionSettingsAction(
    private val activity: MainActivity,
    private val permissions: List<String>,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
