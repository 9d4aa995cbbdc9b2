/*
 * Handles the connect button of a bottom connect dialog by requesting location, Bluetooth and
 * media permissions, then dismissing the dialog and opening the repair tool through the activity.
 * Every branch of onClickConnect ends in doCheckConnect. The branches differ only in whether an
 * explanation dialog is shown first.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.util.CommonUtils

class DfuModeConnectListener(
    private val activity: DeviceDetailsActivity,
    private val dialog: ConnectDeviceBottomDialog,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
) : ConnectDeviceBottomDialog.Listener {

    /**
     * The dialog is dismissed and enterRepairTool runs only when the callback reports all
     * permissions granted; on a partial grant, each granted permission is logged and nothing else
     * happens.
     */
    private fun doCheckConnect(perms: List<String>) {
        XXPermissions.with(activity).permission(perms)
            .request { permissions, all ->
                permissions.forEach {
                    LogUtils.e("onGranted:$it   all = $all")
                }
                if (all) {
                    dialog.dismiss()
                    activity.enterRepairTool(deviceBleManagerHandler)
                }
            }
    }

    override fun onDialogAppear() {
    }

    override fun onClickConnect() {
        val perms = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
        )
        if (!XXPermissions.isGranted(activity, perms)) {
            //权限未全部授予
            if (Util.isCN()) {
                val msg = "定位、蓝牙权限说明：\n连接蓝牙设备。"
                CommonUtils.showPermissionDialogDesc(msg, activity) {
                    doCheckConnect(perms)
                }
            } else {
                doCheckConnect(perms)
            }
        } else {
            //权限已授予
            doCheckConnect(perms)
        }
    }

}
