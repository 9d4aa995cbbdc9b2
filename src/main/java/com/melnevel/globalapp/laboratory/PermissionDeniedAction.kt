/*
 * Handles a denied permission request by passing the activity and the permission list stored at
 * construction to XXPermissions.startPermissionActivity.
 */
package com.melnevel.globalapp.laboratory

import com.hjq.permissions.XXPermissions

/** 权限请求被拒绝的处理逻辑。 */
internal class PermissionDeniedAction(
    private val activity: LaboratoryActivity,
    private val permissions: List<String>,
) : () -> Unit {
    override fun invoke() {
        XXPermissions.startPermissionActivity(
            activity,
            permissions
        )
    }
}
