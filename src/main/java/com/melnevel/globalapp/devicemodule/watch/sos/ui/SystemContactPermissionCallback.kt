/*
 * Handles a permission request result: openSystemContact runs only when every permission is
 * granted, and a denial marked do-not-ask-again calls WatchUtil.toSelfSetting with the activity.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.devicemodule.watch.WatchUtil

class SystemContactPermissionCallback(
    private val activity: SosCommunicationActivity,
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing.
        if (allGranted) activity.openSystemContact()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        if (doNotAskAgain) WatchUtil.toSelfSetting(activity)
    }
}
