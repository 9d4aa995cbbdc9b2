/*
 * A dialog action that opens the system permission settings page for the given permissions through
 * XXPermissions. The dialog argument is not used, so the dialog is not dismissed here.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions

/**
 * 跳转到权限设置页面
 */
class StartPermissionActivityAction(
    private val myActivity: FragmentActivity,
    private val permissions: List<String>
) : ((MaterialDialog) -> Unit) {

    override fun invoke(dialog: MaterialDialog) {
        XXPermissions.startPermissionActivity(myActivity, permissions)
    }
}
