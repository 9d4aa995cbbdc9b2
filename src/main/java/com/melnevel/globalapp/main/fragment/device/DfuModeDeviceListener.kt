/*
 * Listener for the connect bottom dialog that leads into the repair tool. A connect click asks for
 * location, Bluetooth scan and connect, external storage write and media image permissions as one
 * list. Only when every one of them is granted is the dialog dismissed and the fragment told to
 * enter its repair tool with the handler. When any permission is missing and Util.isCN() is true,
 * a permission description dialog is shown first, and the request runs from its callback. The
 * other dialog callbacks just defer to the interface defaults.
 */
package com.melnevel.globalapp.main.fragment.device

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.util.CommonUtils

class DfuModeDeviceListener(
    private val fragment: DeviceFragment,
    private val dialog: ConnectDeviceBottomDialog,
    private val deviceBleManagerHandler: DeviceBleManagerHandler
) : ConnectDeviceBottomDialog.Listener {

    fun doCheckConnect(permissions: List<String>) {
        XXPermissions.with(fragment.requireContext())
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    permissions.forEach {
                        LogUtils.e("onGranted:$it   all = $all")
                    }
                    // With a partial grant (all is false) the dialog stays open and the repair
                    // tool is not entered, so the user can tap connect again.
                    if (all) {
                        dialog.dismiss()
                        fragment.enterRepairTool(deviceBleManagerHandler)
                    }
                }

            })
    }

    override fun onDialogAppear() {

    }

    override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
        super.onClickCancel(dialog)
    }

    override fun onClickConnect() {
        super.onClickConnect()
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        // When everything is already granted, doCheckConnect still goes through XXPermissions,
        // which reports all granted, so the flow reaches the repair tool the same way.
        if (XXPermissions.isGranted(fragment.requireContext(), permissions)) {
            doCheckConnect(permissions)
        } else {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "定位、蓝牙权限说明：\n连接蓝牙设备。",
                    fragment.requireContext()
                ) {
                    doCheckConnect(permissions)
                }
            } else {
                doCheckConnect(permissions)
            }
        }
    }

    override fun onClickNo() {
        super.onClickNo()
    }

    override fun onClickToSee() {
        super.onClickToSee()
    }

    override fun onClickYes() {
        super.onClickYes()
    }
}
