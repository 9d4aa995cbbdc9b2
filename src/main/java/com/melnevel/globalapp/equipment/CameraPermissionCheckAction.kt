/*
 * Gates the equipment image picker behind an explanation dialog. That dialog appears only when
 * XXPermissions reports the camera permission missing and Util.isCN() is true, with doChoose
 * passed as its callback. In both other branches doChoose is called directly, and nothing here
 * requests the permission itself.
 */
package com.melnevel.globalapp.equipment

import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.CoroutineScope

class CameraPermissionCheckAction(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val equipmentBean: EquipmentBean
) : () -> Unit {
    override fun invoke() {
        if (!XXPermissions.isGranted(activity, "android.permission.CAMERA")) {
            if (Util.isCN()) {
                // The escaped text is the explanation shown in the dialog. doChoose runs from the
                // lambda rather than immediately.
                CommonUtils.showPermissionDialogDesc(
                    "\u76f8\u673a\u3001\u5b58\u50a8\u6743\u9650\u8bf4\u660e\uff1a\n\u7528\u6237\u901a\u8fc7\u5728\u76f8\u518c\u4e2d\u9009\u62e9\u56fe\u7247\u6216\u8005\u62cd\u7167\u4e0a\u4f20\u7167\u7247\u3002",
                    activity
                ) {
                    activity.doChoose(scope, equipmentBean)
                }
            } else {
                activity.doChoose(scope, equipmentBean)
            }
        } else {
            activity.doChoose(scope, equipmentBean)
        }
    }
}
