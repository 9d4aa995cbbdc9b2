/*
 * Handles a permission request made for the share dialog. It runs the given action only when all
 * requested permissions are granted. It opens the app's permission settings page when a denial is
 * permanent.
 */
package com.melnevel.globalapp.features.yearreport

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionCallback(
    private val method: () -> Unit,
    private val dialog: YearReport2024ShareDialog
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        if (never) {
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(dialog.requireActivity(), permissions)
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant, where all is false, skips the action.
        if (all) {
            method()
        }
    }
}
