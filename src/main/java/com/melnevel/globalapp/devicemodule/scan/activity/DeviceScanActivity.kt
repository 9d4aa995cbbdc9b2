/*
 * Scans for Bluetooth devices of a requested type, lists them on a Compose screen and runs
 * connection, PIN pairing, repair-tool and app-update paths from there. A caller uses jump to pass
 * a filter list and a type code. onCreate copies both into the view model, starts the scan, and
 * then sets up Compose effects that react to Bluetooth state, scan progress, error flags and the
 * activated device. Connect and disconnect work goes through coroutines on lifecycleScope and the
 * shared dbmHandler. onResume closes the screen when scan or connect permission is missing.
 * onDestroy stops the scan before teardown.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.model.DetailedDeviceInfo
import com.melnevel.globalapp.devicemodule.scan.model.DeviceType
import com.melnevel.globalapp.devicemodule.scan.model.ScanDeviceViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.dialog.PairingBoxDialog
import com.melnevel.globalapp.dialog.utils.MaterialDialogUtils
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.BleManager

/**
 * Lint's missing-permission check is turned off for the whole class, so nothing flags the
 * Bluetooth calls below at build time.
 */
@SuppressLint("MissingPermission")
class DeviceScanActivity : BaseActivity<ScanDeviceViewModel>() {

    /** 当前连接管理 */
    internal var currentConnectBleManager: BleManager? = null
    /**
     * Starts null, and every use in this class goes through ?., so dismissing it before it is
     * assigned does nothing.
     */
    internal var connectDeviceBottomDialog: ConnectDeviceBottomDialog? = null
    /**
     * Shared by popupPairingBox's callbacks, disconnectDevice and onDestroy, and each call through
     * it is a no-op while it is null.
     */
    internal var dbmHandler: DeviceBleManagerHandler? = null

    /** 设备配对码弹窗 */
    private val mPairingBoxDialog: PairingBoxDialog by lazy {
        // One instance is created on first use and reused for every PIN emission, which is why
        // popupPairingBox checks isVisible before showing it.
        PairingBoxDialog()
    }

    /** 连接失败提示弹窗 */
    private val connectionFailedPromptDialog: MaterialDialog by lazy {
        // Built once on first use, and showConnectionFailedPromptDialog checks isShowing so the
        // same dialog is never shown twice at once.
        MaterialDialogUtils().createPromptDialog(
            this, content = getString(R.string.cycle_computer_connect_fail_reason),
            positiveButtonResId = R.string.close,
            isCancelable = false
        )
    }

    companion object{
        /** 设备过滤列表KEY */
        const val SEARCH_FILTER = "SEARCH_FILTER"

        /**
         * Carries DeviceType.value as an Int, which onCreate maps back to an enum entry.
         */
        const val DEVICE_TYPE = "DEVICE_TYPE"

        /**
         * With a launcher the caller can receive a result, and without one the activity is started
         * plainly. For example, jump(ctx, null, type, "a", "b") sends the list ["a", "b"], and no
         * filters sends an empty list.
         */
        fun jump(
            context: Context,
            launcher: ActivityResultLauncher<Intent>?,
            deviceType: DeviceType,
            vararg searchFilters: String
        ) {
            val intent = Intent(context, DeviceScanActivity::class.java).apply {
                // The spread copies the vararg array into an ArrayList, because
                // putStringArrayListExtra only accepts ArrayList.
                putStringArrayListExtra(SEARCH_FILTER, arrayListOf(*searchFilters))
                putExtra(DEVICE_TYPE, deviceType.value)
            }
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun initViewModel(): ScanDeviceViewModel {
        // The viewModels() delegate scopes the model to this activity, so the same instance
        // survives configuration changes.
        return viewModels<ScanDeviceViewModel>().value
    }

    /**
     * 连接处于激活状态的设备
     */
    internal fun connect(detailedDeviceInfo: DetailedDeviceInfo) {
        // The coroutine belongs to lifecycleScope, so an unfinished connection flow is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            runConnectionFlow(detailedDeviceInfo)
        }
    }

    /**
     * 断开连接
     */
    internal fun disconnectDevice() {
        lifecycleScope.launch {
            // Passes false and a RequestingResetCallback bound to this activity. Nothing happens
            // when no handler is set.
            dbmHandler?.disconnectDevice(false, RequestingResetCallback(this@DeviceScanActivity))
        }
    }

    /**
     * 订阅LiveData
     */
    private fun observerLiveData() {
        // 监听是否展示错误弹窗
        viewModel.isShowScanErrorDialogLiveData.observe(this) {
            // The emitted value is ignored, so every emission builds a new dialog. The dialog
            // can't be dismissed by touch or back, which leaves the positive button's
            // DismissAndFinishCallback as the only way out.
            val activity = this
            MaterialDialog(activity).show {
                cancelOnTouchOutside(false)
                cancelable(false)
                title(R.string.phone_bluetooth_error)
                message(R.string.turn_on_bluetooth_again_connect_device)
                positiveButton(R.string.i_know, click = DismissAndFinishCallback(activity))
            }
        }

        // observeAppUpdateState runs each time the activity reaches STARTED. It is cancelled when
        // the activity drops below that state and restarted when it returns.
        lifecycleScope.launch {
            // 监听
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAppUpdateState()
            }
        }

    }

    /**
     * 获取配对码弹窗
     */
    internal fun popupPairingBox(dbmHandler: DeviceBleManagerHandler?) {
        // 移除弹窗状态监听
        dbmHandler?.run {
            // Clearing the old observers first means repeated calls leave exactly one observer per
            // handler LiveData. Without it, each PIN would be handled several times.
            this.popupPairingBoxLiveData?.removeObservers(this@DeviceScanActivity)
            this.popupPairingBoxLiveData?.observe(this@DeviceScanActivity) { pinCode ->
                LogUtils.d("取配对码 show pin码配对框 $pinCode")

                /** 弹出PIN配对码对话框 */
                mPairingBoxDialog.run {
                    // Only the first PIN shows the dialog, and later PINs just update the one
                    // already on screen. The click callbacks are reassigned on every emission so
                    // they capture the latest PIN and handler.
                    if (!this.isVisible)
                        this.show(supportFragmentManager, "")
                    // 设置PIN码
                    this.setPinCode(pinCode)
                    // 点击配对
                    /***发送配对码*/
                    this.onClickPair = PairingCodeCheck(pinCode, dbmHandler)

                    //点击取消
                    this.onClickCancel = {
                        lifecycleScope.launch { disconnectPairingBox(dbmHandler, this@run, this@DeviceScanActivity) }
                    }
                    //点击重新获取
                    this.onReacquire = PairingBoxReadyCallback(dbmHandler)
                }
            }
        }
    }

    /**
     * 显示连接失败提示弹窗
     */
    internal fun showConnectionFailedPromptDialog() {
        // Only cycling computers get this prompt, and for other device types the call does
        // nothing.
        if ((viewModel.isCyclingComputer())) {
            val mCyclingComputerClosePromptDialog = connectionFailedPromptDialog
            if (!mCyclingComputerClosePromptDialog.isShowing) {
                mCyclingComputerClosePromptDialog.show()
            }
        }
    }

    /**
     * 显示更新App二次弹窗
     */
    internal fun showUpdateAppSecondaryDialog() {
        // Choosing not to upgrade only closes the dialog. Choosing to upgrade closes it and
        // fetches the store link through toUpdateApp.
        MaterialDialog(this).show {
            message(R.string.please_upgrade_to_the_latest_version_agine)
            negativeButton(R.string.do_not_upgrade) {
                it.dismiss()
            }
            positiveButton(R.string.to_upgrade) {
                it.dismiss()
                toUpdateApp()
            }
        }
    }

    /**
     * 跳转到修复工具，蓝牙未开启时先请求开启
     */
    internal fun toRepairTool() {
        val context = this
        // There are three branches. With no adapter, a toast is shown. With Bluetooth off, the
        // user is asked to turn it on and the result is checked later. With Bluetooth on, the
        // repair tool opens right away.
        val bluetoothAdapter = BluetoothUtil.getDefaultAdapter(context)
        if (bluetoothAdapter == null) {
            Toast.makeText(context, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
        } else if (!bluetoothAdapter.isEnabled) {
            val alertDialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(
                    R.string.ok
                ) { di, _ ->
                    if (XXPermissions.isGranted(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT)) {
                        // enable() is only called when BLUETOOTH_CONNECT is granted. Otherwise
                        // Bluetooth is not switched on here, and the delayed check below reports
                        // whatever state it finds.
                        bluetoothAdapter.enable()
                    }
                    di.dismiss()
                    // Marks the screen as busy for the wait, and the delayed block posts false
                    // once the check has run, whichever way it went.
                    viewModel.isRequesting.postValue(true)
                    // The app waits 3 × 1000 = 3000 ms for the adapter to come on before checking
                    // again.
                    val timeMils = 1000 * 3L
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The adapter is looked up again because its enabled state may have
                        // changed during the wait. Only success opens the repair tool, and failure
                        // just shows a toast.
                        if (BluetoothUtil.getDefaultAdapter(context)!!
                                .isEnabled
                        ) {
                            getString(R.string.open_bluetooth_success).toast()
                            val intent = Intent(context, UpdateRepairToolActivity::class.java)
                            startActivity(intent)
                        } else {
                            getString(R.string.open_bluetooth_fail).toast()
                        }
                        viewModel.isRequesting.postValue(false)
                    }, timeMils)
                }
                .setNegativeButton(
                    R.string.cancel
                ) { di, _ -> di.dismiss() }
                .create()

            alertDialog.show()
        } else {
            val intent = Intent(context, UpdateRepairToolActivity::class.java)
            startActivity(intent)
            // Unlike the delayed path above, opening the tool directly also clears the activated
            // device and closes the connect bottom sheet.
            viewModel.clearCurrentActivatedDevice()
            connectDeviceBottomDialog?.dismiss()
        }
    }

    /**
     * 获取最新版本信息并跳转更新App
     */
    internal fun toUpdateApp() {
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so the value is set directly here, whereas
            // the Handler path above uses postValue.
            viewModel.isRequesting.value = true
            kotlin.runCatching {
                NewApiService.create().run {
                    val appNewVersionInfo = this.getAppNewVersionInfo()
                    val uriString = appNewVersionInfo.data?.url
                    // When the response has no url, nothing opens but onSuccess is still logged.
                    // Any exception, including one from the network call, lands in onFailure, and
                    // isRequesting is reset either way.
                    if (uriString != null) {
                        LogUtils.d("Market uriString = $uriString");
                        CommonUtils.toUpdateApp(
                            activity = this@DeviceScanActivity,
                            uriString = uriString
                        );
                    }
                }
            }.onSuccess {
                LogUtils.d("获取版本信息-> onSuccess")
            }.onFailure {
                LogUtils.d("获取版本信息-> onFailure $it")
            }

            viewModel.isRequesting.value = false
        }
    }

    /**
     * To 网页
     */
    internal fun toWeb(url: String) {
        // The help page opens with a fixed title, no action bar and back navigation on, and is
        // passed under the "settings" extra.
        val webFrameSettings = WebFrameSettings()
        LogUtils.d("搜索帮助URL = $url")
        webFrameSettings.url = url
        webFrameSettings.title = getString(R.string.common_problem_help)
        webFrameSettings.noActionBar = true
        webFrameSettings.backEnable = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings)
        startActivity(intent)
    }

    /**
     * 设备列表项，按信号强度显示图标
     */
    @Composable
    fun DeviceItem(
        deviceName: String = "iGS620",
        nickName: String? = "nick name",
        rssi: Int = -67,
        onClick: () -> Unit
    ) {
        // Maps RSSI to an icon. At or above -55 the icon is 100, so -50 gives 100. From -65 to -56
        // it is 75, so -60 gives 75. Below -65 it is 50, so the default -67 gives 50.
        val id: Int = if (rssi >= -55) {
            R.mipmap.icon_signal_strength_100
        } else if (rssi in -65..-56) {
            R.mipmap.icon_signal_strength_75
        } else if (rssi < -65) {
            R.mipmap.icon_signal_strength_50
        } else R.mipmap.icon_signal_strength_25

        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clickable(
                    onClick = onClick
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    deviceName,
                    color = Color(0xFF242328),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // The nickname row is left out when the nickname is null, empty or whitespace
                // only, so the name is then centred alone.
                if (!nickName.isNullOrBlank()) {
                    Text(
                        nickName,
                        style = MaterialTheme.typography.caption
                    )
                }
            }

            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Image(
                    painter = painterResource(id),
                    contentDescription = "signal strength",
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("生命周期-> onCreate savedInstanceState = $savedInstanceState")
        // 订阅LiveData
        observerLiveData()

        // 获取并处理搜索过滤Key
        val searchFilter = intent.getStringArrayListExtra(SEARCH_FILTER)

        // A missing extra reads as 0. If no DeviceType has the received value, the view model
        // keeps its own default type.
        val deviceTypeInt = intent.getIntExtra(DEVICE_TYPE, 0)
        val deviceType: DeviceType? = DeviceType.values().firstOrNull { it.value == deviceTypeInt }
        deviceType?.let { viewModel.deviceType = it }

        // A missing filter list becomes an empty array. Both the filters and the type are set
        // before scan() so the scan uses them.
        viewModel.scanFilter = searchFilter?.toTypedArray() ?: arrayOf()
        viewModel.scan()

        setContent {
            val scope = rememberCoroutineScope()

            // Holds whether Bluetooth was on at first composition, and a missing adapter counts as
            // off.
            val bluetoothState = remember {
                mutableStateOf(
                    BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
                )
            }

            // The constant key runs this setup once while the content stays composed, and
            // bleStatusEffect is given the state holder to update.
            DisposableEffect(true) {
                bleStatusEffect(this@DeviceScanActivity, bluetoothState)
            }

            // This effect restarts whenever the stored Bluetooth state changes and also runs at
            // first composition, so starting with Bluetooth off reaches finishIfBleDisabled at
            // once.
            LaunchedEffect(bluetoothState.value) {
                finishIfBleDisabled(bluetoothState)
            }

            // Each of these effects restarts when its view model key holds a different value at
            // recomposition.
            LaunchedEffect(viewModel.isScanning) {
                checkScanResultAfterDelay()
            }

            LaunchedEffect(viewModel.isShowUnsupported) {
                showUnsupportedToastIfNeeded()
            }


            LaunchedEffect(viewModel.isShowNetworkError) {
                showNetworkErrorToastIfNeeded()
            }

            LaunchedEffect(viewModel.currentActivatedDeviceResult) {
                showDeviceConnectDialog()
            }


            QiWuTheme {
                // DeviceScanActivityContent produces a composable lambda, which is called right
                // away inside the theme.
                DeviceScanActivityContent(this@DeviceScanActivity, scope)()
            }
        }
    }

    /**
     * 生命线-> onDestroy
     */
    override fun onDestroy() {
        // The scan is stopped before base teardown. The handler's connect callback is removed
        // after it.
        viewModel.stopScan()
        super.onDestroy()
        dbmHandler?.removeMyConnectCallBack()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permissions revoked while the app was in the background also
        // close the screen.
        if (!XXPermissions.isGranted(
                this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN
            )
        ) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("扫描界面 onPause")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogUtils.d("生命周期-> onSaveInstanceState")
        // dismissAllowingStateLoss is used because a plain dismiss after state has been saved
        // would throw. It comes before super so the sheet is not restored with stale state.
        connectDeviceBottomDialog?.dismissAllowingStateLoss()
        super.onSaveInstanceState(outState)
    }

    /**
     * Both base-class hooks answer false for this screen.
     */
    override fun isFinishOnBluetoothError() = false

    override fun isFinishOnDeviceTimeout() = false

}
