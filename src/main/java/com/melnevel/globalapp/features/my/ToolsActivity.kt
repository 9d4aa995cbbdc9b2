/*
 * Shows a Compose tools menu and sends each entry to a repair or debugging screen once the runtime
 * permissions it needs are granted. ToolsPage reads a cached flag to decide whether the record
 * repair entry appears, and the other entries call private jump methods. Each jump method builds a
 * permission list and shows an explanation dialog first only when permissions are missing and
 * Util.isCN() is true. It then requests the list through XXPermissions and starts the target
 * activity only if every permission is granted. In the scan and log paths, a permanent denial
 * sends the user to the permission page opened by XXPermissions.startPermissionActivity.
 */
package com.melnevel.globalapp.features.my

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.features.my.tools.ActiveRecordFileRepairToolActivity
import com.melnevel.globalapp.more.tool.LogDebugInfoActivity
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.more.tool.activity.ScanToRepairActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IgsCommonItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

/**
 * 工具
 */
class ToolsActivity : BaseActivity<BaseViewModel>() {

    /**
     * Answers the BaseActivity hook with false for this screen; the update repair path checks the
     * Bluetooth adapter itself before going on.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun initViewModel(): BaseViewModel {
        // The viewModels() delegate creates or reuses the activity-scoped instance on first
        // access, and the return line triggers that access.
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar with the same color_f7f7f7 that ToolsPage gives the title bar, so
        // the top of the screen reads as one band.
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        StatusBarUtils.StatusBarLightMode(this)
        setContent {
            QiWuTheme {
                ToolsPage()
            }
        }
    }

    /**
     * Lays out a title bar over a white rounded card of entries; as a member function it can reach
     * finish() and the private jump methods from its click handlers.
     */
    @Composable
    fun ToolsPage() {
        // 是否显示手动修复入口
        val manualRepair = remember { mutableStateOf(LocalCacheManager.instance.manualRepairEnable) }
        // Runs once when ToolsPage enters composition and re-reads the cached flag; the value set
        // by remember came from the same read, so it only changes if the cache changed in between,
        // and later cache changes are not observed.
        LaunchedEffect( Unit ) {
            manualRepair.value = LocalCacheManager.instance.manualRepairEnable
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(
                title = stringResource(R.string.tool),
                color = colorResource(R.color.color_f7f7f7),
                onBack = { finish() }
            )
            // Padding is applied before background, so the white rounded card is inset 12dp from
            // each side instead of being drawn full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The record repair entry shows only while the cached manual repair flag is true;
                // its label is the localized string with a literal (fit) appended.
                if (manualRepair.value) {
                    IgsCommonItem(
                        title = stringResource(R.string.sports_record_repair_tool) + "(fit)",
                        onClick = {
                            ActiveRecordFileRepairToolActivity.start(this@ToolsActivity)
                        }
                    )
                }

                IgsCommonItem(
                    stringResource(R.string.scan_to_repair),
                    onClick = { jumpToScanToRepair() },
                )
                IgsCommonItem(
                    stringResource(R.string.update_repair_tool),
                    onClick = { jumpToUpdateRepairTool() },
                )
                IgsCommonItem(
                    stringResource(R.string.log_debugging),
                    enabled = false,
                    onClick = { jumpToLogDebugging() },
                )
            }
        }
    }

    /**
     * Final step of the update repair path: requests the given list and opens
     * UpdateRepairToolActivity only when every entry is granted. A partial grant and a denial both
     * end in the same warn_enable_permission toast, and here a permanent denial does not open the
     * permission page.
     */
    private fun checkPermissionsForRepairTool(permissions: List<String?>) {
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    getString(R.string.warn_enable_permission).toast()
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is true only when every requested permission was granted; for example,
                    // on Android 12 with location granted but BLUETOOTH_SCAN refused, all is false
                    // and the user only sees the toast.
                    if (all) {
                        startActivity(
                            Intent(
                                this@ToolsActivity,
                                UpdateRepairToolActivity::class.java
                            )
                        )
                    } else {
                        getString(R.string.warn_enable_permission).toast()
                    }
                }
            })
    }

    /**
     * Needs READ_PHONE_STATE before opening LogDebugInfoActivity. When that permission is missing
     * and Util.isCN() is true, an explanation dialog comes first and the request runs from its
     * callback; otherwise the same request runs directly.
     */
    private fun jumpToLogDebugging() {
        val isNeedGetPhonePermission =
            !XXPermissions.isGranted(this, Permission.READ_PHONE_STATE) && Util.isCN()
        if (isNeedGetPhonePermission) {
            CommonUtils.showPermissionDialogDesc(
                "手机状态权限说明：\n收集手机型号、机型信息上传错误日志至服务器，用于问题分析。",
                this
            ) {
                XXPermissions.with(this)
                    .permission(Permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String?>,
                            all: Boolean
                        ) {
                            if (all) {
                                this@ToolsActivity.startActivity(
                                    Intent(
                                        this@ToolsActivity,
                                        LogDebugInfoActivity::class.java
                                    )
                                )
                            }
                        }

                        // A denial that is not permanent does nothing, so the user stays on the
                        // tools screen and can tap again.
                        override fun onDenied(
                            permissions: MutableList<String?>,
                            doNotAskAgain: Boolean
                        ) {
                            // doNotAskAgain means the system will not prompt again, so
                            // startPermissionActivity opens the permission page where the user can
                            // grant it by hand.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(
                                    this@ToolsActivity,
                                    permissions
                                )
                            }
                        }
                    })
            }
        } else {
            // Same request and callbacks as the dialog branch, used when the permission is already
            // held or Util.isCN() is false.
            XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String?>,
                        all: Boolean
                    ) {
                        if (all) {
                            this@ToolsActivity.startActivity(
                                Intent(
                                    this@ToolsActivity,
                                    LogDebugInfoActivity::class.java
                                )
                            )
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String?>,
                        doNotAskAgain: Boolean
                    ) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(
                                this@ToolsActivity,
                                permissions
                            )
                        }
                    }
                })
        }
    }

    /**
     * Gathers scan permissions and opens ScanToRepairActivity once all are granted, with the same
     * dialog-first rule as the log path.
     */
    private fun jumpToScanToRepair() {
        // From Android 12 (API 31, S) Bluetooth scanning and connecting need their own runtime
        // permissions, so the list has four entries there and only the two location entries on
        // older versions.
        val scanPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            } else {
                listOf(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            }

        // isGranted on a list is true only if every entry is granted; on API 31 with location
        // granted but BLUETOOTH_SCAN missing and Util.isCN() true, the dialog is shown.
        val isNeedGetLocationPermission =
            !XXPermissions.isGranted(this, scanPermissions) && Util.isCN()
        if (isNeedGetLocationPermission) {
            CommonUtils.showPermissionDialogDesc(
                "定位、蓝牙权限说明：\n用于扫码连接蓝牙设备进行修复升级。",
                this
            ) {
                XXPermissions.with(this)
                    .permission(scanPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            if (all) {
                                ScanToRepairActivity.start(this@ToolsActivity)
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            super.onDenied(permissions, never)
                            // 永久拒绝后，跳转到设置权限界面
                            if (never) {
                                XXPermissions.startPermissionActivity(
                                    this@ToolsActivity,
                                    permissions
                                )
                            }
                        }
                    })
            }
        } else {
            // Runs the request without the dialog when all scan permissions are already held or
            // Util.isCN() is false; the callbacks match the dialog branch.
            XXPermissions.with(this)
                .permission(scanPermissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (all) {
                            ScanToRepairActivity.start(this@ToolsActivity)
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        super.onDenied(permissions, never)
                        // 永久拒绝后，跳转到设置权限界面
                        if (never) {
                            XXPermissions.startPermissionActivity(
                                this@ToolsActivity,
                                permissions
                            )
                        }
                    }
                })
        }
    }

    /**
     * Checks Bluetooth before permissions: a null adapter means the device has no Bluetooth, and a
     * disabled adapter only gets a toast before the method returns without asking the system to
     * enable it. Only after both checks pass does the permission flow start, ending in
     * checkPermissionsForRepairTool.
     */
    private fun jumpToUpdateRepairTool() {
        val adapter = BluetoothUtil.getDefaultAdapter(this)
        if (adapter == null) {
            getString(R.string.not_support_bluetooth).toast()
            return
        }
        if (!adapter.isEnabled) { // 没开启蓝牙
            getString(R.string.app_want_to_open_bluetooth).toast()
            return
        }

        // Same version split as scanPermissions in jumpToScanToRepair.
        val permissionList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            } else {
                listOf(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            }

        val isNeedGetLocationPermission =
            !XXPermissions.isGranted(this, permissionList) && Util.isCN()
        // The dialog callback and the direct branch both call checkPermissionsForRepairTool, so
        // grant handling for this path lives in one place.
        if (isNeedGetLocationPermission) {
            CommonUtils.showPermissionDialogDesc(
                "定位、蓝牙权限说明：\n连接蓝牙设备。",
                this
            ) {
                checkPermissionsForRepairTool(permissionList)
            }
        } else {
            checkPermissionsForRepairTool(permissionList)
        }
    }

    companion object {

        /**
         * Plain launch with no extras or flags; the calling activity stays on the back stack below
         * the tools screen, which is where onBack's finish() returns to.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ToolsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
