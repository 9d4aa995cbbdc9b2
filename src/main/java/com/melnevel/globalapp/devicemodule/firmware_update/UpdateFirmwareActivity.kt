/*
 * Checks a device for newer firmware, shows the result and drives the upgrade, using a view model
 * for the checks, downloads and transfers. onCreate copies the intent extras into the view model,
 * starts the detecting spinner and runs checkUpdate, whose flow statuses go to
 * UpdateStatusCollector. The download button's label works as the screen state: depending on the
 * label, a tap re-runs the check or starts an MCU file transfer (updateMCUFirmware or
 * update4AccessoryMcuFirmware) or a BLE DFU (enterDfu, then dfuUpdate). dfuUpdate scans for the
 * device advertising under an update name and hands it to DfuUtils or RalmetroDfuUtils, falling
 * back to the repair tool after 15 seconds. Shared state lives in binding, isLeScan,
 * rotateAnimator and view model fields such as updateStatusBean and isRequesting.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClickUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.databinding.ActivityUpdateFirmwareBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.helper.SendFirmwareFileHelper
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.more.tool.UpdateRepairToolActivity
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.RalmetroDfuUtils
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.melnevel.globalapp.util.data_collection.DFUAnalysis
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UpdateFirmwareActivity : BaseActivity<UpdateFirmwareViewModel>() {
    companion object {
        private const val DEV_NAME = "devName"
        private const val IS_FIRMWARE_MUST_BE_UPGRADED = "IS_FIRMWARE_MUST_BE_UPGRADED"
        private const val DEVICE_ADDRESS = "device_address"
        /**
         * deviceAddress may be null; it is put into the intent as given and read back in onCreate
         * into viewModel.mDeviceAddress.
         */
        fun start(
            activity: Activity,
            deviceName: String,
            isFirmwareMustBeUpgraded: Boolean = false,
            deviceAddress: String?
        ) {
            activity.startActivity(Intent(activity, UpdateFirmwareActivity::class.java).apply {
                putExtra(DEV_NAME, deviceName)
                putExtra(IS_FIRMWARE_MUST_BE_UPGRADED, isFirmwareMustBeUpgraded)
                putExtra(DEVICE_ADDRESS, deviceAddress)
            })
        }
    }

    /**
     * True while a scan started by dfuUpdate is running and no matching device has been found yet.
     * The 15-second timeout and onDestroy read it to decide whether the scan still has to be
     * stopped.
     */
    private var isLeScan: Boolean = false
    /**
     * Kept so the infinite spinner can be cancelled before a new one starts and in onDestroy; an
     * INFINITE animator otherwise keeps running.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Inflated on first access, which is setContentView in onCreate; it is not private, so
     * handlers and collectors outside the class can also update the views.
     */
    val binding: ActivityUpdateFirmwareBinding by lazy {
        ActivityUpdateFirmwareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Keeps the display on while this window is shown, so the phone does not sleep during a
        // long check or transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Runs before devName is read from the intent, so the name comes from the view model's
        // handler, or an empty string when the handler or its info is null.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "", 14)
        LogUtils.d("进入固件更新  onCreate")
        // These two fields must be set before showDetectingAnimation, which puts devName into the
        // status text, and before checkUpdate runs.
        viewModel.devName = intent.getStringExtra(DEV_NAME)
        viewModel.mDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS)
        binding.includeTitleBar.tvTitle.text = getString(R.string.firmware_detection)
        showDetectingAnimation()
        checkUpdate()
        initListener()
    }

    override fun initViewModel(): UpdateFirmwareViewModel {
        return ViewModelProvider(this)[UpdateFirmwareViewModel::class.java]
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("进入固件更新  onNewIntent")
    }

    override fun onDestroy() {
        rotateAnimator?.cancel()
        // Stops a scan that is still running when the screen closes before a DFU device was found;
        // swapping in empty lambdas drops the callbacks that capture this activity.
        if (isLeScan) {
            isLeScan = false
            BleScanUtils.getInstance().stopScanBle()
            BleScanUtils.getInstance().setOnListener({ }, { })
        }
        super.onDestroy()
    }

    private fun checkUpdate() {
        // The handler is read once when the coroutine starts, and the device kind picks one check
        // flow, tested in order: watch, generation-4 accessory, generation-1 accessory, anything
        // else. Example: gen 4 with isAccessory true and no radar tail light name runs
        // checkFor4AccessoryFirmwareUpdates, while a radar tail light runs the MCU-or-BLE check
        // instead.
        lifecycleScope.launch {
            val mBleManagerHandler = viewModel.mBleManagerHandler
            val gen = mBleManagerHandler?.manager?.iGPDeviceType?.generation
            val isAccessory = mBleManagerHandler?.deviceInfo?.isAccessory == true
            val devName = mBleManagerHandler?.deviceInfo?.deviceName

            val checkFlow = when {
                viewModel.isWatchDevice -> viewModel.checkForWatchFirmwareUpdates()
                gen == 4 && isAccessory -> {
                    if (DeviceConstant.isRadarTailLight(devName))
                        viewModel.checkFor4AccessoryMcuOrBleFirmwareUpdates()
                    else
                        viewModel.checkFor4AccessoryFirmwareUpdates()
                }
                gen == 1 && isAccessory -> viewModel.checkFor1AccessoryFirmwareUpdates()
                else -> viewModel.checkForFirmwareUpdates()
            }

            // onCompletion sits before catch, so checkUpdateOnCompletion receives the failure
            // cause (null on success) before catch handles it. Each emitted status is passed to a
            // fresh UpdateStatusCollector.
            checkFlow
                .onStart {
                    checkUpdateOnStart()
                }.onCompletion {
                    checkUpdateOnCompletion(it)
                }.catch {
                    checkUpdateOnError(it)
                }.collect {
                    UpdateStatusCollector(this@UpdateFirmwareActivity).emit(it)
                }
        }
    }

    private fun initListener() {
        // System back is routed through the title bar's back click, so both share the same
        // llDownload.isEnabled guard.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                binding.includeTitleBar.ivBack.callOnClick()
            }
        })
        if (viewModel.isWatchDevice) {
            // Hidden gesture: seven taps on the device image opens a Flutter log page only if they
            // fall within 3000 ms of the first tap. Example: the first tap at t=0 records
            // clickTime, and a seventh tap at 2500 ms opens the page; at 3500 ms it only resets
            // the count to zero.
            binding.ivDevice.setOnClickListener {
                if (viewModel.clickCount == 0) {
                    viewModel.clickTime = System.currentTimeMillis()
                }
                viewModel.clickCount++
                if (viewModel.clickCount == 7) {
                    if (System.currentTimeMillis() - viewModel.clickTime < 3000) {
                        val arguments = HashMap<String, Any>()
                        IgpPlugin.sInstance.jumpToFlutterPage(this, "app_and_fireware_log_page", arguments)
                    }
                    viewModel.clickCount = 0
                }
            }
        }
        binding.includeTitleBar.ivBack.setOnClickListener {
            // Back is ignored while the button is disabled, which covers the checking, uploading
            // and completed states that disable it.
            if (!binding.llDownload.isEnabled)
                return@setOnClickListener
            finish()
        }
        // Debounced so rapid repeat taps cannot start two upgrades. Watches must report
        // DeviceReady; other devices must have a ready manager.
        binding.llDownload.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                if (viewModel.isWatchDevice) {
                    if (viewModel.mBleManagerHandler?.deviceConnectStatus != ConnectStatus.DeviceReady) {
                        getString(R.string.please_connecting_the_device).toast()
                        return
                    }
                } else {
                    if (!(viewModel.mBleManagerHandler?.manager?.isReady == true)) {
                        getString(R.string.please_connecting_the_device).toast()
                        return
                    }
                }

                // The action is picked by comparing the button's current text with string
                // resources, so the label is the state. A label that matches no branch does
                // nothing when tapped.
                when (binding.tvDownloadStatus.text) {
                    getString(R.string.upgrade_immediately) -> {
                        if (viewModel.isWatchDevice) {
                            lifecycleScope.launch {
                                checkBatteryBeforeUpgrade()
                            }
                        } else {
                            // When both images are outdated, the MCU goes first with
                            // nextUpgradeBle true. That flag only reaches
                            // update4AccessoryMcuFirmware, through mcuFirmwareUpgrade.
                            if (viewModel.updateStatusBean?.mcuNeedUpdate == true && viewModel.updateStatusBean?.bleNeedUpdate == true) {
                                mcuFirmwareUpgrade(true)
                                return
                            }
                            when {
                                viewModel.updateStatusBean?.mcuNeedUpdate == true -> {
                                    lifecycleScope.launch {
                                        checkWifiSyncBeforeMcuUpgrade()
                                    }
                                }
                                viewModel.updateStatusBean?.bleNeedUpdate == true -> {
                                    enterDfu()
                                }
                            }
                        }
                    }
                    // Both labels re-run the whole check, which restarts the flow from onStart.
                    getString(R.string.check_version), getString(R.string.try_again) -> {
                        checkUpdate()
                    }
                }
            }
        })
    }

    /**
     * One full turn every 1000 ms, repeated until the animator is cancelled.
     */
    private fun detectingAnimation() {
        rotateAnimator?.cancel()
        val rotate = ObjectAnimator.ofFloat(binding.ivDetecting, "rotation", 0f, 360f)
        rotateAnimator = rotate
        rotate.duration = 1000
        rotate.repeatCount = ValueAnimator.INFINITE
        rotate.start()
    }

    private fun showDetectingAnimation() {
        binding.run {
            // Coil loads the device image into ivDevice asynchronously, so the text and spinner
            // below are set without waiting for it.
            Coil.imageLoader(ivDevice.context).enqueue(
                ImageRequest.Builder(ivDevice.context).data(viewModel.mBleManagerHandler?.deviceInfo?.bigImageUrl).target(
                    ivDevice
                ).build()
            )
            tvStatus.text = "${viewModel.devName}${getString(R.string.checking)}"
            tvDownloadStatus.text = getString(R.string.check_version)
            ivDetecting.visibility = View.VISIBLE
            detectingAnimation()
            // A disabled button blocks both its own taps and back navigation during the check.
            llDownload.isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    fun startStates(type: Int) {
        binding.run {
            tvStatus.text = getString(R.string.downloading_with_ellipsis)
            tvProgress.visibility = View.VISIBLE

            llDownload.isEnabled = false
            llWarn.visibility = View.VISIBLE

            when (type) {
                1 -> {
                    tvDownloadStatus.text = getString(R.string.firmware_upgrading)
                }
                2 -> {
                    tvDownloadStatus.text = getString(R.string.dfu_upgrading)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun uploadingStates(progress: Int) {
        // Posts to the main dispatcher, so progress listeners may call this from any thread.
        // Example: 42 shows "42%" and sets the bar's progress to 42.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.run {
                tvProgress.text = "$progress%"
                pbDownload.progress = progress
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun completionStatus(type: Int) {
        binding.run {
            tvProgress.visibility = View.GONE
            llDownload.isEnabled = false
            llWarn.visibility = View.INVISIBLE
            when (type) {
                1 -> {
                    tvStatus.text = getString(R.string.firmware_update_completed)
                    tvDownloadStatus.text = getString(R.string.firmware_update_completed)
                }
                2 -> {
                    tvStatus.text = getString(R.string.dfu_update_completed)
                    tvDownloadStatus.text = getString(R.string.duf_update_complete)
                }
            }
        }
    }

    var jobConnectStatus: Job? = null

    /**
     * Steps run in this order: battery check, mcuUrl, download, device storage check, transfer.
     * Each failure shows a dialog that finishes the screen when confirmed; the battery and
     * download failures also log an analytics reason.
     */
    private fun updateMCUFirmware() {
        lifecycleScope.launch {
            if (!viewModel.notLowBattery()) {
                showUpdateErrorDialog(R.string.device_low_power)
                FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(viewModel.mBleManagerHandler?.firmwareCode ?: 0, "device low power")
                return@launch
            }
            // isRequesting is true only while the file downloads.
            viewModel.updateStatusBean?.mcuUrl?.let {
                viewModel.isRequesting.postValue(true)
                val bleFirmwareFile = viewModel.downloadFirmware(it)
                viewModel.isRequesting.postValue(false)
                if (bleFirmwareFile == null) {
                    LogUtils.d("固件文件下载 fail")
                    showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                    FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(viewModel.mBleManagerHandler?.firmwareCode ?: 0, "firmware download fail")
                    return@launch
                }
                // The file length in bytes is compared with the device's free space; a null result
                // counts as not enough space, because only true passes.
                if (SendFirmwareFileHelper().checkDeviceHasEnoughStorageSpace(viewModel.mBleManagerHandler, bleFirmwareFile.length()) != true) {
                    showUpdateErrorDialog(R.string.insufficient_device_space_please_clean)
                    return@launch
                }
                // onCompletion sits after catch here, so UploadCompletionHandler sees a null cause
                // once UploadErrorHandler has handled an error, unlike the order used in
                // checkUpdate.
                viewModel.sendFirmwareToDevice(
                    bleFirmwareFile, UploadProgressListener(this@UpdateFirmwareActivity)
                ).flowOn(Dispatchers.Main)
                    .onStart {
                        UploadStartHandler(this@UpdateFirmwareActivity)(this)
                    }.catch {
                        UploadErrorHandler(this@UpdateFirmwareActivity)(this, it)
                    }.onCompletion {
                        UploadCompletionHandler()(this, it)
                    }.collect {
                        FirmwareUpdateStatusCollector(this@UpdateFirmwareActivity).emit(it)
                    }
            } ?: run {
                // A missing MCU URL is only logged to analytics; no dialog is shown and the screen
                // stays as it is.
                FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(viewModel.mBleManagerHandler?.firmwareCode ?: 0, "mcu url is null")
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal suspend fun dfuUpdate(bleFirmwareFile: File, isUpgradeBothFirmwares: Boolean = false) {
        viewModel.isRequesting.postValue(true)
        var isDfuUpgrading = false
        BleScanUtils.getInstance().setOnListener(
            { scanResults ->
                scanResults.forEach {
                    // Without BLUETOOTH_CONNECT the device name cannot be read, so each result is
                    // skipped and the scan continues.
                    if (!XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT)) {
                        return@forEach
                    }

                    // isDfuUpgrading is a local captured by the lambda; once a DFU starts, this
                    // ends the whole callback, so later results and later batches cannot start a
                    // second one.
                    if (isDfuUpgrading) return@setOnListener
                    val device = it.device
                    val scanDeviceName = it.device.name
                    val deviceName = viewModel.mBleManagerHandler?.deviceInfo?.deviceName
                    val result: Boolean
                    if (viewModel.mBleManagerHandler?.deviceInfo?.generation == 1) {
                        LogUtils.d("scanDeviceName = $scanDeviceName    $deviceName")
                        val nonNullDeviceName = deviceName ?: ""
                        result = if (nonNullDeviceName.contains("-")) {
                            scanDeviceName == "${nonNullDeviceName.split("-").firstOrNull()}_U"
                        } else {
                            scanDeviceName == "${nonNullDeviceName}_U"
                        }
                    } else if (DeviceConstant.isRadarTailLight(deviceName) || viewModel.isRalmeTroDevice) {
                        result = (scanDeviceName == "${deviceName}_U")
                    } else {
                        // Only the first entry of the manufacturer data array is used; if it is
                        // empty the pair is null, and the hex of null is what gets compared.
                        val manufacturerSpecificData: Pair<Int, ByteArray?>? = it.scanRecord?.run {
                            manufacturerSpecificData?.takeIf { it.size() > 0 }?.run {
                                Pair(keyAt(0), valueAt(0))
                            }
                        }
                        val manufacturers = manufacturerSpecificData?.second
                        LogUtils.d("scanDeviceName = $scanDeviceName [${StringUtils.bytesToHexString2(manufacturerSpecificData?.second)}],    $deviceName [${viewModel.mBleManagerHandler?.deviceInfo?.manufactureData}]")
                        result = scanDeviceName?.endsWith("_U") == true && StringUtils.bytesToHexString2(manufacturers) == viewModel.mBleManagerHandler?.deviceInfo?.manufactureData
                    }

                    // isLeScan is cleared before anything else so the pending timeout will not
                    // jump to the repair tool. Ralmetro devices are updated through the device
                    // object, other devices by address, name and file path.
                    if (result) {
                        LogUtils.d("Dfu升级 准备开始DFU升级..")
                        isLeScan = false
                        viewModel.isRequesting.postValue(false)
                        BleScanUtils.getInstance().stopScanBle()
                        isDfuUpgrading = true
                        startStates(2)
                        val body = viewModel.mBleManagerHandler?.deviceInfo
                        DFUAnalysis.logEventForUpdate(body, "开始Dfu升级。。")
                        if (viewModel.isRalmeTroDevice) {
                            RalmetroDfuUtils.getInstance().setDfuProgressListener(FirmwareDfuProgressCallback(this))
                            RalmetroDfuUtils.getInstance().startUpdate(this, device, bleFirmwareFile)
                        } else {
                            DfuUtils.getInstance()?.setDfuProgressListener(this, FirmwareDfuProgressListener(body, isUpgradeBothFirmwares, this))
                            DfuUtils.getInstance()?.startUpdate(
                                this,
                                it.device.address,
                                viewModel.devName,
                                bleFirmwareFile.path
                            )
                        }
                    }
                }
            },
            {
                // A scan error only shows a prompt; isLeScan stays true, so the timeout still
                // stops the scan and opens the repair tool.
                showPromptDialog(content = getString(R.string.scanning_error))
            }
        )
        BleScanUtils.getInstance().startScanBle()
        isLeScan = true
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed. If no device
        // matched within 15,000 ms, it stops the scan and opens the repair tool.
        lifecycleScope.launch {
            delay(15 * 1000L)
            if (isLeScan) {
                BleScanUtils.getInstance().stopScanBle()
                LogUtils.d("15秒都没有搜索到升级设备 直接跳到修复工具")
                jumpToRepairTool()
            }
        }
    }

    fun jumpToRepairTool() {
        // finish comes first; the repair tool activity is still started from this context.
        finish()
        startActivity(Intent(this, UpdateRepairToolActivity::class.java))
    }

    /**
     * A device that is not generation 4, or not an accessory, always takes updateMCUFirmware,
     * which ignores nextUpgradeBle. A generation-4 accessory goes to update4AccessoryMcuFirmware
     * only if it is a radar tail light; any other generation-4 accessory does nothing here.
     */
    internal fun mcuFirmwareUpgrade(nextUpgradeBle: Boolean = false) {
        val mBleManagerHandler = viewModel.mBleManagerHandler
        val gen = mBleManagerHandler?.manager?.iGPDeviceType?.generation
        val isAccessory = mBleManagerHandler?.deviceInfo?.isAccessory == true
        val devName = mBleManagerHandler?.deviceInfo?.deviceName
        if (gen != 4 || !isAccessory) {
            updateMCUFirmware()
        } else if (DeviceConstant.isRadarTailLight(devName)) {
            update4AccessoryMcuFirmware(nextUpgradeBle)
        }
    }

    /**
     * A null BLE URL ends silently. The image is downloaded before the enterDfu flow runs, and
     * each status goes to a DfuStatusCollector holding the file and isUpgradeBothFirmwares.
     * onCompletion sits before catch, so it receives any failure cause.
     */
    internal fun enterDfu(isUpgradeBothFirmwares: Boolean = false) {
        lifecycleScope.launch {
            val url = viewModel.updateStatusBean?.bleUrl ?: return@launch
            viewModel.isRequesting.postValue(true)
            val bleFirmwareFile = viewModel.downloadFirmware(url)
            viewModel.isRequesting.postValue(false)
            if (bleFirmwareFile == null) {
                LogUtils.d("固件文件下载 fail")
                showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                return@launch
            }
            LogUtils.d("Dfu升级 bleFirmwareFile: path= ${bleFirmwareFile.path}, length= ${bleFirmwareFile.length()}")
            viewModel.enterDfu().onStart {
                enterDfuOnStart(this@UpdateFirmwareActivity)
            }.onCompletion {
                enterDfuOnCompletion(it)
            }.catch {
                enterDfuOnError(this@UpdateFirmwareActivity, it)
            }.collect {
                DfuStatusCollector(this@UpdateFirmwareActivity, bleFirmwareFile, isUpgradeBothFirmwares).emit(it)
            }
        }
    }

    /**
     * Checks run in this order: low battery, then, for SR mini, whether the radar is on.
     * Confirming the radar prompt runs TurnOnRadarAction with the same nextUpgradeBle value. A
     * null mcuUrl is only logged.
     */
    private fun update4AccessoryMcuFirmware(nextUpgradeBle: Boolean = false) {
        lifecycleScope.launch {
            if (viewModel.isLowBatteryFor4Accessory()) {
                showUpdateErrorDialog(R.string.device_low_power)
                return@launch
            }
            if (DeviceConstant.isSRmini(viewModel.devName)) {
                if (!viewModel.isRadarTurnedOn()) {
                    showPromptDialog(
                        content = getString(R.string.radar_not_open_please_open_for_upgrade),
                        onConfirm = TurnOnRadarAction(this@UpdateFirmwareActivity, nextUpgradeBle)
                    )
                    return@launch
                }
            }
            viewModel.updateStatusBean?.mcuUrl?.let {
                viewModel.isRequesting.postValue(true)
                val mBleFirmwareFile = viewModel.downloadFirmware(it)
                viewModel.isRequesting.postValue(false)
                if (mBleFirmwareFile != null) {
                    viewModel.send4AccessoryMcuFirmwareToDevice(
                        mBleFirmwareFile, UpgradeProgressListener(nextUpgradeBle, this@UpdateFirmwareActivity)
                    ).onStart {
                        onFirmwareUploadStart()
                    }.catch {
                        handleFirmwareSendFailure(it)
                    }.collect {
                        Update4AccessoryMcuFirmwareCollector(nextUpgradeBle, this@UpdateFirmwareActivity).emit(it)
                    }
                } else {
                    LogUtils.d("固件文件下载 fail")
                    showUpdateErrorDialog(R.string.network_anomalies_please_try_again_later)
                }
            } ?: run {
                LogUtils.d("mcu下载地址为空")
                return@launch
            }
        }
    }

    /**
     * Compact mode, with div blocks separated by a single line break instead of blank lines.
     */
    internal fun formatUpdateLog(updateLog: String): Spanned {
        return HtmlCompat.fromHtml(updateLog, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
    }

    /**
     * Confirming closes the screen, so every failure reported here ends the upgrade attempt.
     */
    fun showUpdateErrorDialog(@StringRes promptTextRes: Int) {
        showPromptDialog(
            R.string.prompt,
            content = getString(promptTextRes),
            onConfirm = {
                finish()
            }
        )
    }

    /**
     * Confirming also closes the screen, same as the error dialog.
     */
    fun showUpdateSuccessDialog() {
        showPromptDialog(
            R.string.prompt,
            content = getString(R.string.upgrad_success),
            onConfirm = {
                finish()
            }
        )
    }
}
