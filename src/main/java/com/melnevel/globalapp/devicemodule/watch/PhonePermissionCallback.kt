/*
 * Handles the phone-state permission result. Only a full grant asks the device service to start
 * listening to phone status. Partial grants and denials are only logged.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils

class PhonePermissionCallback : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            LogUtils.d(" 电话  权限全部开启 ========= ")
           MelnevelApp.igpDeviceService?.requireListenPhoneStatus()
        } else {
            LogUtils.d(" 电话 没有全部开启 ========= ")
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        LogUtils.d(" 电话  权限取消 ========= ")
    }
}
