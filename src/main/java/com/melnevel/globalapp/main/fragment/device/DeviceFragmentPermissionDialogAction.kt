/*
 * Positive-button callback that ignores the clicked dialog and opens the system permission
 * settings for the given permissions.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

/**
 * 跳转系统权限设置页
 */
internal class DeviceFragmentPermissionDialogAction(
    private val myActivity: FragmentActivity,
    private val permissions: List<String>
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        XXPermissions.startPermissionActivity(myActivity, permissions)
    }

}
