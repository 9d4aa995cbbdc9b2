/*
 * Handles the repair-mode prompt's connect button. It gathers the location, Bluetooth
 * scan/connect, storage-write and image-read permissions. Only once every one of them is granted
 * does it dismiss the dialog and open the activity's repair tool with the BLE handler. In CN
 * builds with a missing permission, an explanation dialog is shown first; it gets a
 * DfuModeConnectAction holding this listener and the same list. Other builds request the
 * permissions at once. The remaining callbacks only call the interface defaults, and
 * onDialogAppear does nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import android.content.Context
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.util.CommonUtils

/**
 * 维修模式 弹框询问用户的回调监听
 */
class DfuModePromptListener constructor(
    val activity: MoreDeviceActivity,
    val dialog: ConnectDeviceBottomDialog,
    val handler: DeviceBleManagerHandler
) : ConnectDeviceBottomDialog.Listener {
    /**
     * Requests the given permissions and logs each one reported in the callback; the dialog and
     * handler are the ones passed to the constructor.
     */
    fun doCheckConnect(permission: List<String>){
        XXPermissions.with(activity as Context)
            .permission(permission)
            .request { permissions, all ->
                for (per in permissions){
                    LogUtils.e("onGranted:$per   all = $all")
                }
                // If even one permission is refused, `all` is false and nothing else happens, so
                // the dialog stays open and the user can tap connect again.
                if (all){
                    //只有等到所有的权限都给过之后 才进入维修工具
                    dialog.dismiss()
                    activity.enterRepairTool(handler)
                }
            }
    }

    override fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
        super.onClickCancel(dialog)
    }

    override fun onClickConnect() {
        super.onClickConnect()
        //需要权限类型
        val permission = listOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION,
            Permission.BLUETOOTH_SCAN,
            Permission.BLUETOOTH_CONNECT,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_MEDIA_IMAGES
        )
        // Even when everything is already granted it still goes through doCheckConnect, so
        // dismissing the dialog and entering the repair tool happen in one place only.
        if (XXPermissions.isGranted(activity as Context, permission)) {
            //权限都给了 直接检查
            doCheckConnect(permission)
        } else {
            if (Util.isCN()){
                // The explanation text is about location and Bluetooth, shown only when
                // Util.isCN() is true.
                CommonUtils.showPermissionDialogDesc("定位、蓝牙权限说明：\n连接蓝牙设备。",activity,DfuModeConnectAction(this,permission))
            }else{
                //国际版
                doCheckConnect(permission)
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

    override fun onDialogAppear() {
    }
}
