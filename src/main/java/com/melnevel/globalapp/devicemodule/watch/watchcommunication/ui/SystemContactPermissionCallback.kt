/*
 * Handles the result of the contacts permission request: a full grant calls the activity's
 * openSystemContact, and a do-not-ask-again denial opens the app's settings page.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.devicemodule.watch.WatchUtil

class SystemContactPermissionCallback(
    private val activity: BluetoothCommunicationActivity
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // A plain denial gets only the default handling; settings is opened because the request
        // dialog can no longer be shown.
        if (doNotAskAgain) {
            //通讯录权限异常，准备跳转到设置页
            LogUtils.d(" 无通讯录权限 ")
            WatchUtil.toSelfSetting(activity)
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing.
        if (allGranted)
            activity.openSystemContact()
    }
}
