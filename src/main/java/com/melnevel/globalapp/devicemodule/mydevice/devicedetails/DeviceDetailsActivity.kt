/*
 * Hosts the detail screen for one Bluetooth device and holds the actions its Compose UI calls. The
 * device address is not sent in the Intent; start stores it on the app-wide service, and onCreate
 * then takes the handler from the view model. onCreate stops early when there is no handler.
 * Otherwise it registers the upgrade observers, and the radar-fault collector for SRmini names,
 * before setting content. The reconnect path runs in order: Bluetooth and GPS check, permission
 * check, then ReconnectAction. showProgressDialog and ephemerisSendProgress are Compose state, so
 * the screen recomposes when the activity or its helpers change them.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.DeviceManualBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.ConnectDeviceBottomDialog
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 设备详情：当前设备（DeviceDetailsActivity.start 传入的地址）的状态、功能、设置和使用指南
 */
class DeviceDetailsActivity : BaseActivity<DeviceDetailsViewModel>() {

    companion object {
        /**
         * The activity is started even when igpDeviceService is null, and then no address is set.
         */
        fun start(activity: Activity, address: String) {
            // 详情页及其打开的设置页都操作这个地址的设备
            MelnevelApp.igpDeviceService?.setCurrDeviceAddress(address)
            activity.startActivity(Intent(activity, DeviceDetailsActivity::class.java))
        }

        /**
         * Thin suspend wrapper: builds a LightModeUpdater from the support flags and the two
         * states it fills, then suspends in run until that finishes.
         */
        suspend fun deviceDetailsHeaderReadyBody(
            supportDeviceCurrentMode: Boolean,
            activity: DeviceDetailsActivity,
            bleManagerHandler: DeviceBleManagerHandler,
            supportDeviceAvailableTime: Boolean,
            modeString: MutableState<String?>,
            remainTimeString: MutableState<String?>
        ) {
            LightModeUpdater(
                supportDeviceCurrentMode, activity, bleManagerHandler,
                supportDeviceAvailableTime, modeString, remainTimeString
            ).run()
        }
    }

    /** 码表同步活动中时提示稍后再试 */
    var showProgressDialog by mutableStateOf(false)

    /** 星历发送进度（百分比） */
    var ephemerisSendProgress by mutableStateOf(0)

    /**
     * ViewModelLazy uses this activity as both store and factory source, so .value returns the
     * instance already in the store and survives configuration changes.
     */
    override fun initViewModel(): DeviceDetailsViewModel = ViewModelLazy(
        DeviceDetailsViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    ).value

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        val handler = viewModel.deviceBleManagerHandler
        // Without a handler there is no device to show. Finishing here, before observers or
        // content exist, means later code can take the handler as non-null.
        if (handler == null) {
            finish()
            return
        }
        initObserver(handler)
        // The dial market list is fetched only for watches; the screen shows the dial section only
        // once that list is non-empty.
        if (viewModel.isWatch) {
            viewModel.getDialMarketList()
        }
        setContent {
            QiWuTheme {
                DeviceDetailsScreenContent()
            }
        }
    }

    private fun initObserver(handler: DeviceBleManagerHandler) {
        // Both LiveData observers are bound to this activity's lifecycle and are removed when it
        // is destroyed.
        handler.mIsAppMustBeUpgradedLiveData.observe(this, AppUpgradeObserver(handler, this))
        handler.mIsFirmwareMustBeUpgradedLiveData.observe(this, FirmwareUpgradeObserver(handler, this))
        if (DeviceConstant.isSRmini(handler.deviceInfo?.deviceName)) {
            // The collection runs in lifecycleScope, so it stops when the activity is destroyed.
            // It is started only for SRmini device names.
            lifecycleScope.launch {
                handler.lightManager.isRadarMcuBroken.collect {
                    handleRadarMcuBroken(handler.lightManager, this@DeviceDetailsActivity, it)
                }
            }
        }
    }

    /** 固件必须升级时的提示 */
    fun showForceFirmwareUpgradeDialog(handler: DeviceBleManagerHandler) {
        // With no device info, an empty name is passed on to the upgrade action.
        val deviceName = handler.deviceInfo?.deviceName ?: ""
        // Not cancelable: the dialog stays until the user confirms, and confirming runs
        // LaunchFirmwareAction.
        showPromptDialog(
            content = getString(R.string.need_to_upgrade_firmware),
            positiveButtonResId = R.string.upgrade_immediately,
            isCancelable = false,
            onConfirm = LaunchFirmwareAction(handler, this, deviceName)
        )
    }

    //region 使用指南
    fun guideListOnStart(): suspend FlowCollector<DeviceManualBean?>.() -> Unit {
        // One GuideListStart is built per call and is shared by every run of the returned lambda.
        // The lambda takes FlowCollector as its receiver, so it can serve as a flow's onStart
        // block.
        val start = GuideListStart(this)
        return { with(start) { invoke() } }
    }

    fun guideListCollect(): suspend (DeviceManualBean?) -> Unit {
        val collector = GuideListCollector(this)
        return { value ->
            if (value != null) {
                // A null manual is not forwarded; it only clears isRequesting so the loading state
                // ends.
                collector(value)
            } else {
                viewModel.isRequesting.postValue(false)
            }
        }
    }

    /** 打开使用指南 */
    fun openGuide() {
        // The guide flow is collected in lifecycleScope and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            GuideListFlowCollector(this@DeviceDetailsActivity)()
        }
    }
    //endregion

    //region 连接
    /** 蓝牙或定位未开启时弹出对应提示 */
    fun checkBluetoothOrGpsNotEnable() {
        // Bluetooth is checked first and returns at once, so the GPS dialog can only appear when
        // Bluetooth is already valid, and only one dialog opens per call.
        if (!BluetoothUtil.checkBluetoothValid(this)) {
            MaterialDialog(this)
                .title(R.string.prompt)
                .message(R.string.app_want_to_open_bluetooth)
                .positiveButton(R.string.i_know, click = dismissDialogAction)
                .show()
            return
        }
        if (!LocationUtil.isGpsEnabled()) {
            val spannableString = SpannableString(getString(R.string.add_device_need_enable_the_location_function))
            // If the text has no “ ” pair, indexOf gives -1 and setSpan throws; runCatching
            // swallows this, and the message is shown without bold. When there is one pair, first
            // and last match and the same range is bolded twice.
            runCatching {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.indexOf("“"), spannableString.indexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), spannableString.lastIndexOf("“"), spannableString.lastIndexOf("”") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            MaterialDialog(this)
                .title(R.string.location_feature_not_turned_on)
                .message(text = spannableString)
                .cornerRadius(5f)
                .positiveButton(R.string.to_turn_on, click = OpenGpsSettingsAction)
                .show()
        }
    }

    private fun checkBluetoothPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        // Android 12 起扫描和连接需要单独的运行时权限
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // If the permissions are already granted, onGranted runs synchronously and no dialog or
        // request is shown.
        if (XXPermissions.isGranted(this, permissions)) {
            onGranted()
            return
        }
        // The request is wrapped in a lambda so it can run either straight away or from the
        // explanation dialog's callback.
        val request = {
            XXPermissions.with(this).permission(permissions)
                .request(BluetoothPermissionCallback(onGranted, this, onDenied, this))
        }
        // When Util.isCN is true, an explanation dialog comes before the system request, and the
        // request is made only from that dialog's callback.
        if (Util.isCN()) {
            CommonUtils.showPermissionDialogDesc("定位、蓝牙权限说明：\n连接蓝牙设备。", this) { request() }
        } else {
            request()
        }
    }

    /** 点击重连：依次检查定位、蓝牙、权限，再重连 */
    fun onReconnectClick(handler: DeviceBleManagerHandler) {
        ConnectDataCollection.addLog(handler, ConnectStepName.ClickToConnect, "start")
        // If either GPS or Bluetooth is off, the status is forced to disconnected, and the failure
        // is logged and the connect log reported before the prompt dialog. No reconnect is tried.
        if (!LocationUtil.isGpsEnabled() || !BluetoothUtil.checkBluetoothValid(this)) {
            handler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            ConnectDataCollection.addLog(handler, ConnectStepName.IsBluetoothTurnedOn, "失败 定位或蓝牙未开启")
            ConnectDataCollection.reportConnectData(handler.connectLog)
            checkBluetoothOrGpsNotEnable()
            return
        }
        // A denial also posts DeviceDisconnected before NoBluetoothPermissionAction runs, so the
        // card leaves any connecting state.
        checkBluetoothPermission(onGranted = ReconnectAction(this, handler), onDenied = {
            handler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceDisconnected)
            NoBluetoothPermissionAction(handler).invoke()
        })
    }

    /** 扫描 5 秒确认设备在附近：找到回调 (true, 0)，未找到 (false, 1)，扫描出错 (false, 2) */
    fun checkCurrentDeviceIsAround(
        handler: DeviceBleManagerHandler,
        onFindDeviceSuccess: (Boolean, Int) -> Unit
    ) {
        val info = handler.deviceInfo
        viewModel.isRequesting.postValue(true)
        // This job is the 5-second timeout. If it is still running at 5000 ms, it stops the scan,
        // clears isRequesting and reports (false, 1).
        val job = lifecycleScope.launch {
            delay(5000L)
            BleScanUtils.getInstance().stopScanBle()
            viewModel.isRequesting.postValue(false)
            ConnectDataCollection.addLog(handler, ConnectStepName.CheckDeviceIsAround, "未找到设备")
            onFindDeviceSuccess(false, 1)
        }
        // The scan starts after the timeout is armed, and the listener is set after the scan
        // starts. The job is handed to both listeners.
        BleScanUtils.getInstance().startScanBle()
        // When there is no device info, the defaults are an empty address and name, and generation
        // 1.
        val onScanResults = CheckCurrentDeviceIsAroundCallback(
            info?.address ?: "", this, info?.generation ?: 1, info?.deviceName ?: "",
            handler.isWatchDevice, job, handler, onFindDeviceSuccess, info?.manufactureData
        )
        val onScanFailed = CheckCurrentDeviceScanErrorAction(job, this, handler, onFindDeviceSuccess)
        // Scan results are turned into a Set before reaching the callback, so duplicate entries in
        // one batch collapse.
        BleScanUtils.getInstance().setOnListener({ onScanResults(it.toSet()) }, { onScanFailed() })
    }

    fun reconnectDevice(handler: DeviceBleManagerHandler) {
        handler.reconnectDeviceAfterDeviceDisconnected { failStatus ->
            LogUtils.d("设备详情点击重新连接 失败 failStatus=$failStatus")
            // Only a failStatus of -100 opens the dialog offering to turn Bluetooth on; any other
            // failure is only logged.
            if (failStatus == -100) {
                MaterialDialog(this)
                    .title(R.string.prompt)
                    .message(R.string.turn_on_bluetooth_to_remove_device)
                    .negativeButton(R.string.cancel)
                    .positiveButton(R.string.turn_on) { BluetoothUtil.openBluetooth(this) }
                    .show()
            }
        }
    }

    /** 设备处于升级(DFU)模式时提示进入维修工具 */
    fun promptDeviceIsDfuMode(handler: DeviceBleManagerHandler) {
        val info = handler.deviceInfo
        val dialog = ConnectDeviceBottomDialog.newInstance(
            ConnectDeviceBottomDialog.TYPE_DFU_MODE,
            info?.deviceName ?: "",
            info?.deviceNickname,
            info?.dfuImageUrl
        )
        // The listener is attached before show, so no button can be pressed while the listener is
        // unset.
        dialog.listener = DfuModeConnectListener(this, dialog, handler)
        dialog.show(supportFragmentManager, "")
    }

    fun enterRepairTool(handler: DeviceBleManagerHandler) {
        val adapter = BluetoothUtil.getDefaultAdapter(this)
        // With no adapter, a toast is shown and nothing else happens.
        if (adapter == null) {
            Toast.makeText(this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show()
            return
        }
        if (!adapter.isEnabled) {
            // Both buttons only dismiss the dialog; the repair tool is opened only if the adapter
            // is already enabled on a later tap.
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.app_want_to_open_bluetooth)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            val intent = Intent(this, UpdateRepairToolActivity::class.java)
            // The device name goes into the "devName" extra and may be null when there is no
            // device info.
            intent.putExtra("devName", handler.deviceInfo?.deviceName)
            startActivity(intent)
        }
    }
    //endregion

    /** 解绑：删除服务器上的连接记录，再断开并清除本地设备 */
    suspend fun removeDevice(handler: DeviceBleManagerHandler) {
        // The server record is deleted first, then the device is disconnected with true, and the
        // handler list is refreshed last so observers see the result.
        viewModel.deleteServerConnectionDevice(handler)
        handler.disconnectDevice(true, null)
        viewModel.igpDeviceService?.refreshBleManagerHandlerListLiveData()
    }
}
