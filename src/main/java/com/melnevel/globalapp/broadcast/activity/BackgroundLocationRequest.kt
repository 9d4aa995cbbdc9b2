/*
 * Opens the permission settings page for ACCESS_BACKGROUND_LOCATION only while that permission is
 * not granted, and passes the result to BackgroundLocationPageCallback.
 */
package com.melnevel.globalapp.broadcast.activity

import com.hjq.permissions.XXPermissions

private class BackgroundLocationRequest(
    private val activity: PermissionSettingsActivity,
) : () -> Unit {
    override fun invoke() {
        // If the permission is already granted, nothing happens and the view model flag is left as
        // it is.
        if (!XXPermissions.isGranted(
                activity,
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            )
        ) {
            XXPermissions.startPermissionActivity(
                activity,
                "android.permission.ACCESS_BACKGROUND_LOCATION",
                BackgroundLocationPageCallback(
                    activity
                )
            )
        }
    }
}
