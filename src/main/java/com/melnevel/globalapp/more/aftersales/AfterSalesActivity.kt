/*
 * Builds the help-and-feedback screen, whose rows open the feedback, FAQ, manual, log, repair and
 * scan-to-repair screens. Rows that need runtime permissions first check them with XXPermissions.
 * When they are missing, a CN build shows an explanation dialog through CommonUtils before the
 * system request, other builds request directly, and the target screen opens only if every
 * permission is granted. The repair tool also needs Bluetooth to be on; it offers to enable it and
 * checks again three seconds later. onCreate must run before any handler, because it sets the
 * lateinit binding and the config store that the handlers use.
 */
package com.melnevel.globalapp.more.aftersales

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.core.echat.EChatManager
import com.melnevel.core.echat.bean.ExChatParamConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.common_problem.CommonProblemActivity
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityAfterSalesBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.features.my.tools.ActiveRecordFileRepairToolActivity
import com.melnevel.globalapp.more.tool.LogDebugInfoActivity
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.more.tool.activity.ScanToRepairActivity
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AfterSalesActivity : UIBaseActivity<AfterSalesViewModel>() {
    /**
     * Set in onCreate before initListener runs; any handler that touches it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAfterSalesBinding
    /**
     * Backs the display-incompatible-features switch; it is built from the view model's BLE
     * handler, so it can only be created once viewModel is available after super.onCreate.
     */
    private lateinit var constantConfigData: ConstantConfigData
    override fun initViewModel(): AfterSalesViewModel {
        // The viewModels() delegate is lazy and scoped to this activity, so the instance is
        // created on first access and survives configuration changes.
        val afterSalesViewModel: AfterSalesViewModel by viewModels()
        return afterSalesViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        constantConfigData = ConstantConfigData(viewModel.currBleManagerHandler)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales)
        binding.include.tvTitle.text = getString(R.string.help_and_feedback)
        initListener()
        binding.include.llBack.setOnClickListener { finish() }
        binding.rvUserFeedback.setOnClickListener {
            UserFeedbackActivity.start(this, null, null, 99)
        }
        // The online-service row is shown only on CN builds; other builds hide it with GONE, so it
        // takes no layout space.
        binding.onlineService.visibility =
            if (Util.isCN()) View.VISIBLE else View.GONE
        binding.onlineService.setOnClickListener {
            // The region is checked again inside the click, so the chat never opens on a non-CN
            // build even if the row were made visible some other way.
            if (Util.isCN()) {
                EChatManager.openChat(
                    this,
                    0L, // EChat 企业 ID
                    ExChatParamConfig(null, null, null, CommonUtils.getEChatTag()),
                )
            }
        }
        // The stored value is applied to isChecked before the listener is attached, so setting the
        // initial state does not write back through setDisplayIncompatibleFeaturesSwitch.
        with(binding.displayIncompatibleFeaturesSwitch) {  //link产品表单显示开关初始值
            val isDisplay = constantConfigData.getDisplayIncompatibleFeaturesSwitch()
            binding.displayIncompatibleFeaturesSwitch.isChecked = isDisplay
            setOnCheckedChangeListener { _, isChecked ->
                constantConfigData.setDisplayIncompatibleFeaturesSwitch(isChecked)
            }
        }
        // OEM builds hide both the common-question row and the product-manual row; every other
        // build shows them.
        binding.rlCommonQuestion.visibility =
            if (Util.isOEM()) View.GONE else View.VISIBLE
        binding.rlProductManual.visibility =
            if (Util.isOEM()) View.GONE else View.VISIBLE
    }

    /**
     * The unused View parameter gives this public method the signature that a layout onClick
     * attribute needs.
     */
    fun toCommonQuestion(view: View) {
        val intent = Intent(this, CommonProblemActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the log/debug screen only with READ_PHONE_STATE. If it is already granted, the screen
     * opens at once and no dialog appears.
     */
    fun toLogDebugInfo(view: View) {
        if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
            val intent = Intent(this, LogDebugInfoActivity::class.java)
            startActivity(intent)
            return
        }
        if (Util.isCN()) {
            CommonUtils.showPermissionDialogDesc(
                "手机状态权限说明：\n收集手机型号、机型信息上传错误日志至服务器，用于问题分析。",
                this,
            ) {
                // Runs inside the block handed to showPermissionDialogDesc, so the system prompt
                // follows the explanation dialog and not the tap itself.
                XXPermissions.with(this)
                    .permission(Permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // all is false when only some of the requested permissions were
                            // granted; in that case nothing opens.
                            if (all) {
                                startActivity(Intent(this@AfterSalesActivity, LogDebugInfoActivity::class.java))
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // After a permanent denial the system prompt can no longer appear, so
                            // XXPermissions opens its permission settings screen instead.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(this@AfterSalesActivity, permissions)
                            }
                        }
                    })
            }
        } else {
            // Non-CN builds skip the explanation dialog but use the same grant and deny handling
            // as the CN branch.
            XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            startActivity(Intent(this@AfterSalesActivity, LogDebugInfoActivity::class.java))
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(this@AfterSalesActivity, permissions)
                        }
                    }
                })
        }
    }

    fun toProductManual(view: View) {
        val intent = Intent(this, ProductManualActivity::class.java)

        startActivity(intent)
    }

    fun toRepairTool(view: View) {
        // 版本大于等于 Android 12 时同时申请蓝牙与定位权限
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Permission.BLUETOOTH_CONNECT,
                Permission.BLUETOOTH_SCAN,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
        } else {// 版本小于 Android 12 时只申请Location权限
            listOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
        }
        // isGranted over a list is true only when every entry is granted.
        if (XXPermissions.isGranted(this, permission)) {
            // 已经获得权限，不需要再次申请
            enterRepairTool()
            return
        }
        if (Util.isCN()) {
            CommonUtils.showPermissionDialogDesc(
                "定位、蓝牙权限说明：\n连接蓝牙设备。",
                this,
            ) {
                doRepairTool(permission)
            }
        } else
            doRepairTool(permission)
    }


    /**
     * Requests the given list. Unlike the other flows, a denial here only shows a toast and does
     * not open the settings screen.
     */
    private fun doRepairTool(permission: List<String>) {
        XXPermissions.with(this)
            // 申请多个权限
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    getString(R.string.warn_enable_permission).toast()
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // 是否全部授予权限，如果不是就提示开启权限
                    if (all) {
                        enterRepairTool()
                    } else {
                        getString(R.string.warn_enable_permission).toast()
                    }
                }
            })
    }

    /**
     * Public because doRepairTool's callback and the already-granted path both call it; it assumes
     * the Bluetooth permissions have been settled.
     */
    fun enterRepairTool() {
        val bluetoothAdapter = BluetoothUtil.getDefaultAdapter(this)
        // A null adapter means the device has no Bluetooth, so a toast is shown and nothing opens.
        if (bluetoothAdapter == null) {
            getString(R.string.not_support_bluetooth).toast()
            return
        }
        if (!bluetoothAdapter.isEnabled) {
            // The dialog cannot be cancelled by tapping outside it, so the user must choose OK or
            // Cancel.
            val dialog: AlertDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    bluetoothAdapter.enable()
                    dialog.dismiss()
                    // isRequesting stays true for the whole three-second wait and goes back to
                    // false after the recheck, whatever its result.
                    viewModel.isRequesting.postValue(true)
                    // 3 秒后检查蓝牙是否已打开
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (BluetoothUtil.getDefaultAdapter(this).isEnabled) {
                            // 打开成功
                            getString(R.string.open_bluetooth_success).toast()
                            val intent = Intent(this, UpdateRepairToolActivity::class.java)
                            startActivity(intent)
                        } else {
                            getString(R.string.open_bluetooth_fail).toast()
                        }
                        viewModel.isRequesting.postValue(false)
                    }, 3000)

                }
                .setNegativeButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }.create()

            dialog.show()
        } else {
            // Bluetooth is already on, so the repair tool opens with no prompt.
            val intent = Intent(this, UpdateRepairToolActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initListener() {
        binding.rlScanToRepair.setOnClickListener {
            // This is the same permission set as toRepairTool, but here a grant opens
            // ScanToRepairActivity and does not check the Bluetooth adapter.
            val pos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            } else {// 版本小于 Android 12 时只申请Location权限
                listOf(
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
            }
            if (XXPermissions.isGranted(this, pos)) {
                ScanToRepairActivity.start(
                    this@AfterSalesActivity
                )
                // It returns from the click lambda only, not from initListener, so the setup below
                // it still runs.
                return@setOnClickListener
            }
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("定位、蓝牙权限说明：\n用于扫码连接蓝牙设备进行修复升级。", this) {
                    XXPermissions.with(this@AfterSalesActivity).permission(pos).request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain)
                                XXPermissions.startPermissionActivity(this@AfterSalesActivity, permissions)
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) ScanToRepairActivity.start(this@AfterSalesActivity)
                        }
                    })
                }
            } else XXPermissions.with(this).permission(pos).request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain)
                        XXPermissions.startPermissionActivity(this@AfterSalesActivity, permissions)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) ScanToRepairActivity.start(this@AfterSalesActivity)
                }
            })
        }
        // Collection is tied to lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // catch with an empty block swallows upstream errors, so a failing flow just ends
            // without crashing; collectLatest drops handling of an older value when a newer one
            // arrives.
            viewModel.getManualRepairFitSwitch().catch {}.collectLatest {
                // Null emissions are skipped, so manualRepairFitSwitch keeps its previous value.
                if (it != null) BleConnectorHelper.manualRepairFitSwitch = it
            }
        }
        // This row opens its screen directly, with no permission check.
        binding.rlSportsRecordRepairTool.setOnClickListener {
            ActiveRecordFileRepairToolActivity.start(this)
        }
    }
}
