/*
 * Dialog callback that ignores the dialog it gets and asks the activity to check whether Bluetooth
 * or GPS is off.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框回调：检查蓝牙或定位是否未开启
 */
class ReconnectCheckAction constructor(val activity: MoreDeviceActivity) :
    ((MaterialDialog) -> Unit) {
    override fun invoke(dialog: MaterialDialog) {
        activity.checkBluetoothOrGpsNotEnable()
    }
}
