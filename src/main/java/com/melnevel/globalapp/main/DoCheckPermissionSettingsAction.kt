/*
 * Sends the user to the system settings page for the listed permissions when invoked as a dialog
 * callback, without dismissing that dialog.
 */
package com.melnevel.globalapp.main

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

class DoCheckPermissionSettingsAction(
    private val activity: MainActivity,
    private val permissions: List<String>,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
