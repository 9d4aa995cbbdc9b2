/*
 * Opens the system permission settings page for the given permissions when invoked as a dialog
 * button callback; the dialog itself stays open.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class BluetoothPermissionSettingsAction(
    private val activity: MainActivity,
    private val permissions: List<String>,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
