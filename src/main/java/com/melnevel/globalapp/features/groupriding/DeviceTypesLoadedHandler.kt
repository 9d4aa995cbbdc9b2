/*
 * After the device-type list loads, logs success and opens the activity's device-selection dialog.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.common.LogUtils

internal suspend fun handleDeviceTypesLoaded(activity: GroupRidingPreviewActivity, loaded: Boolean) {
    LogUtils.d("获取支持团骑设备类型列表成功")
    activity.showSelectDeviceDialog()
}
