/*
 * Starts sharing after checking media storage permissions. If both permissions are already
 * granted, or the region check fails, it calls doShareClick right away. Otherwise it first shows a
 * notice about photo album access.
 */
package com.melnevel.globalapp.segment

import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.util.CommonUtils

internal class ShareClickAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        val permissions = listOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // The same list is passed to doShareClick on every path, so any request for missing
        // permissions is left to that method.
        if (!XXPermissions.isGranted(activity, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "相册权限说明：\n用于选择手机相册图片资源。",
                    activity,
                    ShareAfterPermissionAction(activity, permissions)
                )
            } else {
                activity.doShareClick(permissions)
            }
        } else {
            activity.doShareClick(permissions)
        }
    }
}
