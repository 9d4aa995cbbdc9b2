/*
 * Runs a screen that checks a Bluetooth device's firmware against the server and then drives the
 * upgrade. On creation it reads the intent extras and binds the views. It then asks the device
 * manager for the firmware version, parses the reply according to the device generation, and
 * queries the server; any newer entry sets currentMode and the matching URL and switches the
 * button to "upgrade immediately". In MCU mode the device is asked to fetch and apply the firmware
 * itself. In the Bluetooth modes the file is downloaded to app storage, the device is told to
 * enter DFU, and after its disconnect a batched scan finds it again by manufacturer data and
 * starts DFU with that file. A failed DFU starts a repair scan for a device named with an "_U"
 * suffix, which downloads the latest app firmware and flashes it directly.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import coil.load

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.core.GetFirmwareUpdateInfoResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityFirmwareDetectionBinding
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.UserBehaviorReportUtil

import java.io.File
import java.net.URL
import java.util.UUID

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Hosts the whole detect-and-upgrade flow. The suppressions cover the deprecated back-press and
 * Html APIs and let the Bluetooth scan and device-name reads compile without a permission check in
 * this class.
 */
@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
@SuppressLint("MissingPermission")
class FirmwareDetectionActivity : BaseActivity() {

    /**
     * Holds the mode codes, the device status bytes, the extras keys and the launcher used to open
     * this screen.
     */
    companion object {

        /**
         * Default mode: the device downloads the firmware itself through updateFirmware, with no
         * file on the phone.
         */
        private const val MODE_MCU = 0

        /**
         * downloadFile maps this mode to bleAppUrl, like MODE_BLE_APP, and the click handler
         * checks it against mAppAndroidVer.
         */
        private const val MODE_BLE = 1

        /**
         * Selects bleBootUrl for the download and mBootAndroidVer for the minimum app version
         * check.
         */
        private const val MODE_BLE_BOOT = 2

        /**
         * Selects bleAppUrl for the download and mAppAndroidVer for the minimum app version check.
         */
        private const val MODE_BLE_APP = 3


        /**
         * Status bytes returned by the updateFirmware status callback and by the sendEnterDFU
         * response. Zero means accepted; these two nonzero codes get their own messages, and every
         * other code shows unknown_error.
         */
        const val STATUS_WIFI_IS_NOT_CONNECTED: Byte = 19
        const val STATUS_LOW_POWER: Byte = 3
        const val STATUS_DECODING_SUCCESSFUL: Byte = 0


        /**
         * Extras key; when its value is true, back navigation is blocked and upgrading needs a
         * second confirmation dialog.
         */
        private const val IS_FIRMWARE_MUST_BE_UPGRADED = "IS_FIRMWARE_MUST_BE_UPGRADED"


        /**
         * Scan length in milliseconds (10 s). startScan uses it when no timeout is passed, and
         * tryingToFix passes it explicitly, which also makes the screen close when nothing is
         * found.
         */
        private const val SCAN_TIME_OUT: Long = 10000

        private const val DEV_NAME = "devName"
        private const val DEVICE_ADDRESS = "device_address"

        /**
         * Starts this screen. A null deviceAddress makes mBleManagerHandler fall back to the view
         * model's current handler instead of looking one up by address.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            deviceName: String,
            isFirmwareMustBeUpgraded: Boolean = false,
            deviceAddress: String?
        ) {
            val intent = Intent(yourActivity, FirmwareDetectionActivity::class.java)
            intent.putExtra(DEV_NAME, deviceName)
            intent.putExtra(IS_FIRMWARE_MUST_BE_UPGRADED, isFirmwareMustBeUpgraded)
            intent.putExtra(DEVICE_ADDRESS, deviceAddress)
            yourActivity.startActivity(intent)
        }

    }

    /**
     * The ViewModel is scoped to this activity and is created on first use.
     */
    private val viewModel: FirmwareDetectionViewModel by lazy {
        ViewModelProvider(this)[FirmwareDetectionViewModel::class.java]
    }


    /**
     * Assigned in onCreate before mBleManagerHandler is first read; that lazy value reads this
     * field once, so it must already be set by then.
     */
    private var mDeviceAddress: String? = null


    /**
     * Inflated on first access, which happens in onCreate's setContentView.
     */
    val binding: ActivityFirmwareDetectionBinding by lazy {
        ActivityFirmwareDetectionBinding.inflate(layoutInflater)
    }

    /**
     * Chosen by readDeviceFirmwareVersion and by the repair path. It decides both the click
     * handler's branch and the URL that downloadFile fetches.
     */
    var currentMode = MODE_MCU


    /**
     * True while a scan runs. startScan's delayed stop acts only while this is still true, so a
     * match that already stopped the scan also skips the timeout's finish().
     */
    private var isLeScan = false

    /**
     * Set once a scan result has been accepted, so later results in the same or later batches are
     * ignored. It is cleared before each new attempt: after a download, and in tryingToFix.
     */
    private var isMatched: Boolean = false

    /**
     * Main-thread handler created in onCreate and used only for the 60 s request timeout.
     * onDestroy clears its queue and nulls it, after which startTimeOut posts nothing.
     */
    private var hander: Handler? = null

    var mCurrentDeviceAppVersion: Int? = null
    /**
     * Holds the newest server version found for a Bluetooth firmware, or for MCU firmware in
     * generation 2; it is only logged when DFU completes.
     */
    var mLatestBleAppVersion: Int? = null

    /**
     * Loaded in initAnimation and started on the loading dialog's progress image each time that
     * dialog is shown.
     */
    var mAnimation: Animation? = null

    /**
     * Loading overlay the user cannot dismiss. It is closed by the progress callbacks, error
     * paths, download failure or the timeout runnable.
     */
    var mLoadingDialog: Dialog? = null

    /**
     * Evaluated once. When an address was given it uses the app service's handler for that
     * address, and a null result stays null with no fallback. Without an address it uses the view
     * model's current handler.
     */
    val mBleManagerHandler: DeviceBleManagerHandler? by lazy {
        LogUtils.d("mDeviceAddress by lazy = $mDeviceAddress")
        if (mDeviceAddress != null) {
            MelnevelApp.igpDeviceService?.getBleManagerHandlerByAddress(mDeviceAddress!!)
        } else {
            viewModel.currBleManagerHandler
        }
    }


    /**
     * Device manager behind the handler. When it is null, onCreate skips reading versions and the
     * version commands below do nothing.
     */
    private val igpDevice: IGPDeviceManager? by lazy { mBleManagerHandler?.getManager() }


    /**
     * Read from the intent in onCreate; it gates back navigation and the confirmation dialog.
     */
    var isFirmwareMustBeUpgraded: Boolean = false

    /**
     * Minimum app version codes required by the chosen firmware. They start at 0, so no app
     * upgrade prompt appears until server data sets them.
     */
    var mMcuAndroidVer = 0

    private var mBootAndroidVer = 0

    var mAppAndroidVer = 0

    /**
     * Firmware URLs as the server returns them. Each is joined with Constants.API_HOST through
     * StringUtil.spliceAvatarUrl before use.
     */
    var mcuUrl: String? = null

    private var bleBootUrl: String? = null

    var bleAppUrl: String? = null

    /**
     * Folder "bleFirmware" under the app's external files directory, created in init. Downloaded
     * Bluetooth firmware files are written here.
     */
    var bleFirmwareSaveDir: File? = null

    /**
     * Set by the download success callbacks and read by the scan callback when the device
     * reappears, to start DFU with this file.
     */
    var upgradeFile: File? = null

    /**
     * Taken from the intent. It is shown in the status text, required by getFirmwareUpdateInfo and
     * passed to DFU as the device name.
     */
    var devName: String? = null

    private var userIdentity: UserIdentity? = null
    /**
     * A single scanner is used for both start and stop; stopScan must pass the same scanCallback
     * that startScan registered.
     */
    private val mScanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()


    /**
     * Switches scanCallback from normal upgrade matching to repair matching; set only by
     * tryingToFix.
     */
    private var isTryingToFix = false

    /**
     * View references bound by findViewById in initView; they are null before that.
     */
    var ivDevice: ImageView? = null
    var pbDownload: ProgressBar? = null
    var rlDiscoverNewVersion: RelativeLayout? = null

    var tvVersion: TextView? = null
    var tvStatus: TextView? = null
    var tvProgress: TextView? = null
    var tvDownloadStatus: TextView? = null
    var llDownload: LinearLayout? = null
    var tvUpdateLog: TextView? = null
    var ivDetecting: ImageView? = null


    /**
     * Renders the server's HTML update log. API 24 and later use the compact mode flag, and older
     * versions use the one-argument overload.
     */
    fun formatUpdateLog(updateLog: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                updateLog,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(updateLog)
        }

    /**
     * Runs on the IO dispatcher and builds a new API service for each call. It sends the device's
     * manufacture data, devName and whichever versions the caller knows: generation 2 passes (mcu,
     * ble, null), generation 3 passes (null, app, boot), and repair passes only appVersion = -1.
     * Network or parsing exceptions reach the caller, and a null devName throws at the !!.
     */
    suspend fun getFirmwareUpdateInfo(
        mcuVersion: Int? = null,
        appVersion: Int? = null,
        bootVersion: Int? = null
    ): List<GetFirmwareUpdateInfoResponse> =
        withContext(Dispatchers.IO) {
            val newApiService = NewApiService.create()
            newApiService.getFirmwareUpdateInfo(
                mBleManagerHandler?.getDeviceInfo()?.manufactureData,
                devName!!,
                mcuVersion,
                appVersion,
                bootVersion
            ).data
        }


    /**
     * Because scanDevice sets a report delay, results arrive in batches through onBatchScanResults
     * rather than one at a time.
     */
    private val scanCallback = object : ScanCallback() {

        @SuppressLint("MissingPermission")
        override fun onBatchScanResults(results: List<ScanResult>) {
            super.onBatchScanResults(results)

            for (item in results) {

                // Uses only the first manufacturer-specific entry as a (company id, bytes) pair
                // and later compares the bytes, hex-encoded, with the stored manufacture data
                // string.
                val manufacturerData = item.scanRecord?.manufacturerSpecificData
                    ?.takeIf { it.size() > 0 }
                    ?.let {
                        it.keyAt(0) to it.valueAt(0)
                    }

                // The connected device's stored payload. A device that reappears is recognised by
                // this payload, not by its address.
                val manufactureData = mBleManagerHandler?.getDeviceInfo()?.manufactureData


                // A batch can hold several results, including repeats of the same device, so
                // everything after the first match is skipped.
                if (isMatched) {
                    continue
                }

                // In repair mode only devices whose advertised name ends in "_U" are considered.
                // The name can be null when the advertisement carries none.
                if (isTryingToFix) {
                    val deviceName: String? = item.device.name
                    if (deviceName != null && deviceName.isNotEmpty() && deviceName.endsWith("_U")) {
                        val manufacturerHex =
                            StringUtils.bytesToHexString2(manufacturerData?.second)
                        if (manufacturerHex == manufactureData) {
                            LogUtils.d("准备开始DFU修复工作")
                            // Removes every "_U" from the name, not only the suffix, to get the
                            // name used for the server query and DFU; for example "ABC_U" becomes
                            // "ABC".
                            val devName = deviceName.replace("_U", "")
                            // downloadingFirmware does its work on its own thread. The flags are
                            // reset right away so the same or a later batch cannot start a second
                            // repair.
                            downloadingFirmware(devName, item.device.address, manufacturerHex)
                            isMatched = true
                            stopScan()
                            isLeScan = false
                            isTryingToFix = false
                        }
                    }

                } else {
                    // Normal upgrade path: once the payload matches, DFU starts with the file from
                    // the earlier download. If upgradeFile is null or has an empty path, no DFU
                    // starts, but the scan still stops and the match is recorded.
                    if (StringUtils.bytesToHexString2(manufacturerData?.second) == manufactureData) {
                        LogUtils.d("准备开始DFU升级")
                        upgradeFile?.let {
                            if (it.path.isNotEmpty()) {
                                // The listener is registered before startUpdate so that progress
                                // events from the very start are received.
                                DfuUtils.getInstance()?.setDfuProgressListener(
                                    this@FirmwareDetectionActivity,
                                    mDfuProgressListener
                                )
                                DfuUtils.getInstance()?.startUpdate(
                                    this@FirmwareDetectionActivity,
                                    item.device.address, devName, upgradeFile!!.path
                                )
                            }
                        }
                        isMatched = true

                        stopScan()
                        isLeScan = false
                    }
                }
            }
        }

        // Scan failures only show an informational dialog with an OK button.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            val dialog = MaterialDialog(this@FirmwareDetectionActivity)
            dialog.message(R.string.scanning_error)
            dialog.positiveButton(R.string.ok) { it.dismiss() }
            dialog.show()
        }
    }

    /**
     * Sets the button text to check_version, which the click handler treats as "read versions
     * again", and disables the button. A disabled button also blocks back navigation.
     */
    private fun showDetectingAnimation() {
        tvDownloadStatus?.text = getString(R.string.check_version)
        ivDetecting?.visibility = View.VISIBLE
        detectingAnimation()
        llDownload?.isEnabled = false
    }

    /**
     * Prepares the user identity and makes sure the firmware folder exists before any download
     * writes into it.
     */
    private fun init() {
        userIdentity = UserIdentity()
        bleFirmwareSaveDir = File(getExternalFilesDir(null)?.absolutePath, "bleFirmware")
        if (!bleFirmwareSaveDir!!.exists() || !bleFirmwareSaveDir!!.isDirectory) {
            bleFirmwareSaveDir!!.mkdirs()
            LogUtils.d("蓝牙文件夹创建成功path = ${bleFirmwareSaveDir!!.absolutePath}")
        }

    }

    /**
     * The loading dialog ignores the back key and outside taps, so it can only be closed by code.
     */
    private fun initDialog() {
        mLoadingDialog = Dialog(this, R.style.loadingDialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The animation is loaded once and reused each time the loading dialog is shown.
     */
    private fun initAnimation() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.firmware_detection_anim)
    }

    /**
     * Back presses are swallowed during a forced upgrade and while the button is disabled, which
     * covers detection and transfer; otherwise the screen finishes.
     */
    private fun initListener() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (isFirmwareMustBeUpgraded){
                    return
                }

                if (llDownload?.isEnabled == false) {
                    return
                }
                finish()
            }
        })


        // The title bar back button goes through the same dispatcher, so the same rules apply.
        binding.includeTitleBar.llBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Opens a help web page; onCreate hides this entry.
        binding.includeTitleBar.rlFunction.setOnClickListener {
            BaseWebViewActivity.start(
                this,
                "https://www.baidu.com/",
                getString(R.string.problem_details)
            )
        }
        // The button's action depends on the text tvDownloadStatus shows. upgrade_immediately
        // starts the upgrade, check_version or try_again reads the versions again, and any other
        // text, such as "upgrading" or "completed", does nothing.
        llDownload!!.setOnClickListener {

            if (tvDownloadStatus?.text == getString(R.string.upgrade_immediately)) {

                // A forced upgrade needs a second confirmation; the confirm button then runs the
                // same mode-dependent steps as the non-forced branch below.
                if (isFirmwareMustBeUpgraded) {

                    val inflate = layoutInflater.inflate(
                        R.layout.dialog_firmware_upgrade_second_confirmation,
                        null
                    )
                    val aDialog = Dialog(this@FirmwareDetectionActivity, R.style.loadingDialog)
                    aDialog.setContentView(inflate)
                    aDialog.setCancelable(true)
                    aDialog.setCanceledOnTouchOutside(true)
                    if (!aDialog.isShowing) {
                        aDialog.show()
                    }
                    val btnIHaveRead =
                        inflate.findViewById<Button>(
                            R.id.btn_i_have_read
                        )
                    btnIHaveRead.setOnClickListener {
                        aDialog.dismiss()

                        LogUtils.d("currentMode = $currentMode")

                        when (currentMode) {
                            MODE_MCU -> {

                                // When the installed app's version code is below the firmware's
                                // minimum, only a prompt appears. For example, code 120 against a
                                // minimum of 125 shows the prompt and starts nothing.
                                if (Util.getVersionCode(this@FirmwareDetectionActivity) < mMcuAndroidVer) {

                                    promptUpgradeApp()

                                } else {

                                    LogUtils.d("MCU固件升级状态--------  isFirmwareMustBeUpgraded= $isFirmwareMustBeUpgraded")

                                    // The device fetches and applies the MCU firmware itself; the
                                    // loading dialog and a 60 s timeout run alongside.
                                    updateMCUFirmware()

                                    mLoadingDialog?.show()
                                    mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                        ?.startAnimation(mAnimation)

                                    startTimeOut()
                                }
                            }

                            // Bluetooth modes check the minimum app version for their firmware
                            // type, download the file, and then put the device into DFU.
                            MODE_BLE, MODE_BLE_BOOT, MODE_BLE_APP -> {
                                when (currentMode) {
                                    MODE_BLE, MODE_BLE_APP -> {
                                        if (Util.getVersionCode(this@FirmwareDetectionActivity) < mAppAndroidVer) {
                                            promptUpgradeApp()
                                            return@setOnClickListener
                                        }
                                    }

                                    MODE_BLE_BOOT -> {
                                        if (Util.getVersionCode(this@FirmwareDetectionActivity) < mBootAndroidVer) {
                                            promptUpgradeApp()
                                            return@setOnClickListener
                                        }
                                    }
                                }

                                // The loading dialog stays up during the download and enterDFU;
                                // the first DFU progress event, a failure or the timeout closes
                                // it.
                                mLoadingDialog?.show()
                                mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                    ?.startAnimation(mAnimation)

                                downloadFile({ file ->
                                    // The device reboots into DFU mode; the scan then starts the update with this file
                                    upgradeFile = file
                                    isMatched = false
                                    enterDFU()
                                }, {
                                    // On download failure the overlay closes and the button is
                                    // re-enabled so the user can try again.
                                    mLoadingDialog?.apply {
                                        if (this.isShowing) {
                                            this.dismiss()
                                        }
                                    }
                                    llDownload?.isEnabled = true
                                })
                                // The timeout only closes the overlay and shows a toast after 60
                                // s; it does not cancel the download or the upgrade.
                                startTimeOut()
                            }
                        }

                    }

                    inflate.findViewById<Button>(R.id.btn_cancel)
                        .setOnClickListener {
                            aDialog.dismiss()
                        }


                } else {

                    // Same steps as the confirmation path, run directly when the upgrade is not
                    // forced.
                    when (currentMode) {
                        MODE_MCU -> {

                            if (Util.getVersionCode(this@FirmwareDetectionActivity) < mMcuAndroidVer) {

                                promptUpgradeApp()

                            } else {

                                LogUtils.d("MCU固件升级状态--------  isFirmwareMustBeUpgraded= $isFirmwareMustBeUpgraded")

                                // updateMCUFirmware reports back through its status and progress
                                // callbacks, which close the overlay.
                                updateMCUFirmware()

                                mLoadingDialog?.show()
                                mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                    ?.startAnimation(mAnimation)

                                startTimeOut()
                            }
                        }

                        MODE_BLE, MODE_BLE_BOOT, MODE_BLE_APP -> {
                            when (currentMode) {
                                MODE_BLE, MODE_BLE_APP -> {
                                    if (Util.getVersionCode(this@FirmwareDetectionActivity) < mAppAndroidVer) {
                                        promptUpgradeApp()
                                        return@setOnClickListener
                                    }
                                }

                                MODE_BLE_BOOT -> {
                                    if (Util.getVersionCode(this@FirmwareDetectionActivity) < mBootAndroidVer) {
                                        promptUpgradeApp()
                                        return@setOnClickListener
                                    }
                                }
                            }

                            mLoadingDialog?.show()
                            mLoadingDialog?.findViewById<View>(R.id.ivProgress)
                                ?.startAnimation(mAnimation)

                            // Success saves the file for the scan callback and sends enter-DFU.
                            // The resulting disconnect starts the scan through the connection
                            // observer in onCreate.
                            downloadFile({ file ->
                                // The device reboots into DFU mode; the scan then starts the update with this file
                                upgradeFile = file
                                isMatched = false
                                enterDFU()
                            }, {
                                mLoadingDialog?.apply {
                                    if (this.isShowing) {
                                        this.dismiss()
                                    }
                                }
                                llDownload?.isEnabled = true
                            })
                            // Posts one more timeout runnable; each click adds one, and each acts
                            // only if the overlay is still showing.
                            startTimeOut()
                        }
                    }


                }
            } else if (tvDownloadStatus?.text == getString(R.string.check_version)
                || tvDownloadStatus?.text == getString(R.string.try_again)
            ) {

                // check_version is set by showDetectingAnimation and try_again by failures, so
                // both lead back to reading the device version.
                LogUtils.d("获取固件版本------")
                readDeviceFirmwareVersion()
            }
        }

    }

    /**
     * Sends the read-version command. On success the payload is parsed as a protobuf message
     * chosen by device generation, and the server is queried in a lifecycle-bound coroutine. On
     * any command error the UI falls back to try_again. When the generation is neither 2 nor 3, no
     * branch runs.
     */
    private fun readDeviceFirmwareVersion() {
        igpDevice?.readFirmwareVersion()
            ?.enqueue { _, data, error ->
                if (error?.errorType == CommandErrorType.OK) {

                    // The !! throws when the manager has no device type or generation.
                    val deviceGeneration = mBleManagerHandler?.getManager()
                        ?.iGPDeviceType?.generation!!
                    when (deviceGeneration) {
                        2 -> {

                            // In generation 2 one message carries both the MCU version and a
                            // single Bluetooth version.
                            val firmwareData =
                                Firmware.firmware_data_message.parseFrom(
                                    data?.value
                                )
                            val mcuFirmwareVer = firmwareData.mcuFirmwareVer
                            val bleFirmwareVer = firmwareData.bleFirmwareVer
                            LogUtils.d("mcuFirmwareVer  $mcuFirmwareVer")
                            LogUtils.d("bleAppFirmwareVer  $bleFirmwareVer")
                            LogUtils.d("firmwareSize  ${firmwareData.firmwareSize}")
                            LogUtils.d("url  ${firmwareData.url}")
                            LogUtils.d("process  ${firmwareData.process}")

                            // The coroutine is cancelled when the activity is destroyed; view
                            // updates run on the main thread because withContext returns there.
                            lifecycleScope.launch {
                                try {
                                    val versionInfos =
                                        getFirmwareUpdateInfo(mcuFirmwareVer, bleFirmwareVer, null)

                                    LogUtils.d("versionInfos = $versionInfos")

                                    // Entries are handled one by one, so when several are newer
                                    // the last one wins currentMode and the shown version. For
                                    // example, with a newer MCU entry followed by a newer
                                    // Bluetooth app entry, the mode ends as MODE_BLE_APP and the
                                    // app entry's name is shown.
                                    versionInfos.forEach { versionInfo ->
                                        var hasNewVersion = false
                                        when (versionInfo.firmwareType) {
                                            //单片机Mcu
                                            1 -> {
                                                // The URL is stored even when the entry is not
                                                // newer. The comparison is strictly less-than, so an
                                                // equal version counts as up to date; for example, a
                                                // device at 7 against server 8 is flagged.
                                                mcuUrl = versionInfo.firmwareUrl
                                                if (mcuFirmwareVer < versionInfo.version) {
                                                    mLatestBleAppVersion = versionInfo.version
                                                    // A null minAndroidVersion throws at the !!, and
                                                    // non-numeric text throws in toInt. Either exception
                                                    // jumps to the catch, which skips the remaining
                                                    // entries.
                                                    mMcuAndroidVer = versionInfo.minAndroidVersion?.toInt()!!
                                                    currentMode = MODE_MCU
                                                    hasNewVersion = true
                                                }
                                            }

                                            //蓝牙boot
                                            2 -> {
                                                bleBootUrl = versionInfo.firmwareUrl
                                                // Generation 2 has only one Bluetooth version, so
                                                // the boot entry is also compared against
                                                // bleFirmwareVer.
                                                if (bleFirmwareVer < versionInfo.version) {
                                                    mLatestBleAppVersion = versionInfo.version
                                                    mBootAndroidVer = versionInfo.minAndroidVersion?.toInt()!!
                                                    currentMode = MODE_BLE_BOOT
                                                    hasNewVersion = true
                                                }
                                            }

                                            //蓝牙app
                                            3 -> {
                                                bleAppUrl = versionInfo.firmwareUrl
                                                if (bleFirmwareVer < versionInfo.version) {
                                                    mLatestBleAppVersion = versionInfo.version
                                                    mAppAndroidVer = versionInfo.minAndroidVersion?.toInt()!!
                                                    currentMode = MODE_BLE_APP
                                                    hasNewVersion = true
                                                }
                                            }
                                        }

                                        // Switches the button text to upgrade_immediately, which
                                        // is the text the click handler checks for, and resets the
                                        // progress display to 0%.
                                        if (hasNewVersion) {
                                            //显示新版本布局
                                            rlDiscoverNewVersion?.visibility = View.VISIBLE
                                            tvVersion?.text = String.format(
                                                getString(R.string.discover_new_version_1),
                                                versionInfo.versionName
                                            )
                                            tvUpdateLog?.text = formatUpdateLog(versionInfo.versionLog ?: "")
                                            tvStatus?.text = devName + getString(R.string.checking)
                                            tvProgress?.visibility = View.VISIBLE
                                            pbDownload?.progress = 0
                                            tvProgress?.text = "0%"
                                            tvDownloadStatus?.text = getString(R.string.upgrade_immediately)

                                            // Each newer entry replays these 500 ms slides from 0:
                                            // the button moves up 150 px, and the status, bar and
                                            // percentage move 10 to 15 px.
                                            ObjectAnimator.ofFloat(llDownload, "translationY", 0f, -150f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(tvStatus, "translationY", 0f, -10f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(pbDownload, "translationY", 0f, -10f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(tvProgress, "translationY", 0f, -15f).apply {
                                                duration = 500
                                                start()
                                            }
                                        }
                                    }

                                    // With no newer entry the text stays check_version, so the
                                    // enabled button reads the versions again when tapped.
                                    ivDetecting?.visibility = View.GONE
                                    llDownload?.isEnabled = true

                                } catch (e: Exception) {
                                    LogUtils.e(e.toString())
                                    ivDetecting?.visibility = View.GONE
                                    llDownload?.isEnabled = true
                                }
                            }
                        }

                        // Generation 3 reports separate Bluetooth app and boot versions and no MCU
                        // version, so MCU entries are not handled here.
                        3 -> {
                            val versionMsg =
                                DevVerInfo.version_msg.parseFrom(data?.value)
                            val bleAppVer = versionMsg.bleAppVer
                            val bleBootVer = versionMsg.bleBootVer
                            LogUtils.d("bleAppVer = $bleAppVer   bleBootVer = $bleBootVer")

                            LogUtils.d("bleAppVer  $bleAppVer")
                            LogUtils.d("bleBootVer  $bleBootVer")
                            LogUtils.d("protocolVer  ${versionMsg.protocolVer}")

                            lifecycleScope.launch {
                                try {
                                    val versionInfos =
                                        getFirmwareUpdateInfo(null, bleAppVer, bleBootVer)

                                    LogUtils.d("versionInfos = $versionInfos")

                                    versionInfos.forEach { versionInfo ->
                                        var hasNewVersion = false
                                        when (versionInfo.firmwareType) {
                                            //蓝牙boot
                                            2 -> {
                                                bleBootUrl = versionInfo.firmwareUrl
                                                // The boot entry is compared against the device's
                                                // own boot version.
                                                if (bleBootVer < versionInfo.version) {
                                                    mBootAndroidVer = versionInfo.minAndroidVersion?.toInt()!!
                                                    currentMode = MODE_BLE_BOOT
                                                    hasNewVersion = true
                                                }
                                            }

                                            //蓝牙app
                                            3 -> {
                                                bleAppUrl = versionInfo.firmwareUrl
                                                // The app entry is compared against the device's app
                                                // version; when newer, the server version is kept
                                                // for the completion log.
                                                if (bleAppVer < versionInfo.version) {
                                                    mLatestBleAppVersion = versionInfo.version
                                                    mAppAndroidVer = versionInfo.minAndroidVersion?.toInt()!!
                                                    currentMode = MODE_BLE_APP
                                                    hasNewVersion = true
                                                }
                                            }
                                        }

                                        if (hasNewVersion) {
                                            //显示新版本布局
                                            rlDiscoverNewVersion?.visibility = View.VISIBLE
                                            tvVersion?.text = String.format(
                                                getString(R.string.discover_new_version_1),
                                                versionInfo.versionName
                                            )
                                            tvUpdateLog?.text = formatUpdateLog(versionInfo.versionLog ?: "")
                                            tvStatus?.text = devName + getString(R.string.checking)
                                            tvProgress?.visibility = View.VISIBLE
                                            pbDownload?.progress = 0
                                            tvProgress?.text = "0%"
                                            tvDownloadStatus?.text = getString(R.string.upgrade_immediately)

                                            ObjectAnimator.ofFloat(llDownload, "translationY", 0f, -150f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(tvStatus, "translationY", 0f, -10f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(pbDownload, "translationY", 0f, -10f).apply {
                                                duration = 500
                                                start()
                                            }
                                            ObjectAnimator.ofFloat(tvProgress, "translationY", 0f, -15f).apply {
                                                duration = 500
                                                start()
                                            }
                                        }
                                    }

                                    // Detection ends here whatever the result; the spinner is
                                    // hidden and the button enabled.
                                    ivDetecting?.visibility = View.GONE
                                    llDownload?.isEnabled = true

                                } catch (e: Exception) {
                                    LogUtils.e(e.toString())
                                    ivDetecting?.visibility = View.GONE
                                    llDownload?.isEnabled = true
                                }
                            }
                        }

                    }

                } else {

                    // Reached on any command error, including a timeout; the overlay is closed and
                    // the user can retry.
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        mLoadingDialog!!.dismiss()
                    }

                    ivDetecting?.visibility = View.GONE

                    //connect time out try again
                    runOnUiThread {
                        tvDownloadStatus?.text = getString(R.string.try_again)
                        llDownload?.isEnabled = true
                        Toast.makeText(
                            this@FirmwareDetectionActivity,
                            getString(R.string.connect_time_out_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
    }

    /**
     * Loads the device's large image from its URL with Coil. This is the first read of
     * mBleManagerHandler, so mDeviceAddress must already be set.
     */
    private fun showDeviceImage() {
        LogUtils.d("devName = $devName  devName=${mBleManagerHandler?.getDeviceInfo()?.deviceName} bigImageUrl=${mBleManagerHandler?.getDeviceInfo()?.bigImageUrl}")

        ivDevice?.load(mBleManagerHandler?.getDeviceInfo()?.bigImageUrl)
    }

    /**
     * Binds views by id; the casts fail if a layout id changes to another view type. The initial
     * status reads devName followed by the checking text.
     */
    private fun initView() {
        binding.includeTitleBar.tvTitle.text = getString(R.string.firmware_detection)

        ivDevice = findViewById<View>(R.id.iv_device) as ImageView
        showDeviceImage()

        pbDownload = findViewById<View>(R.id.pb_download) as ProgressBar
        tvStatus = findViewById<View>(R.id.tv_status) as TextView
        tvStatus!!.text = devName + getString(R.string.checking)
        tvProgress = findViewById<View>(R.id.tv_progress) as TextView
        rlDiscoverNewVersion = findViewById<View>(R.id.rl_discover_new_version) as RelativeLayout
        tvVersion = findViewById<View>(R.id.tv_version) as TextView
        tvUpdateLog = findViewById<View>(R.id.tv_update_log) as TextView
        llDownload = findViewById<View>(R.id.llDownload) as LinearLayout
        ivDetecting = findViewById<View>(R.id.ivDetecting) as ImageView
        tvDownloadStatus = findViewById<View>(R.id.tvDownloadStatus) as TextView
    }


    /**
     * One full turn per second, repeated forever; detection end hides the view rather than
     * stopping the animator.
     */
    private fun detectingAnimation() {
        val rotationAnimator = ObjectAnimator.ofFloat(ivDetecting, "rotation", 0f, 360f)
        rotationAnimator.duration = 1000
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        rotationAnimator.start()
    }


    /**
     * Only informs the user that the app is too old; no upgrade starts.
     */
    private fun promptUpgradeApp() {

        val dialog = MaterialDialog(this@FirmwareDetectionActivity)
        dialog.message(R.string.the_current_app_version_is_too_low)
        dialog.cornerRadius(5f)
        dialog.positiveButton(R.string.ok)
        dialog.show()

    }

    /**
     * Posts the timeout runnable 60,000 ms (60 s) later; nothing is posted when hander is null.
     */
    private fun startTimeOut() {
        hander?.postDelayed(runnable, 1000 * 60)
    }

    /**
     * Acts only if the overlay is still up, then closes it and shows a toast. The catch covers a
     * dismiss that fails after the window has gone.
     */
    private val runnable =
        Runnable {
            try {
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                    Toast.makeText(
                        this,
                        R.string.request_time_out_please_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Without a timeout the scan stops after SCAN_TIME_OUT and the screen stays. With a timeout
     * the screen finishes if nothing matched in time; for example, tryingToFix passes 10000, so 10
     * s with no "_U" device closes the screen.
     */
    private fun startScan(timeOut: Long? = null) {
        scanDevice()
        isLeScan = true
        // This uses a new main-looper Handler, not hander, so onDestroy's
        // removeCallbacksAndMessages does not remove this delayed stop.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isLeScan) {
                stopScan()
                isLeScan = false
                if (timeOut != null) {
                    finish()
                }
            }
        }, timeOut ?: SCAN_TIME_OUT)
    }


    /**
     * Scans legacy advertisements at low latency and delivers batches every 1000 ms from software
     * batching. With no UUID, which is how every call here scans, the filter list is empty and all
     * devices are reported.
     */
    @SuppressLint("MissingPermission")
    private fun scanDevice(filterUUID: UUID?= null) {

        val mScanSettings: ScanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        val filters = mutableListOf<ScanFilter>()

        if (filterUUID != null){
            filters.add(ScanFilter.Builder().setServiceUuid(
                ParcelUuid(filterUUID)).build())
        }

        LogUtils.d("Scan start  started")

        mScanner.startScan(filters, mScanSettings, scanCallback)

    }

    /**
     * Stops the scan registered with the same scanCallback instance.
     */
    private fun stopScan() {
        LogUtils.d("Scan stop  stopped")
        mScanner.stopScan(scanCallback)
    }


    /**
     * Clears isMatched so a new match is possible and sets the repair flag that scanCallback
     * reads. It passes the timeout so the screen closes if no repair candidate shows up.
     */
    fun tryingToFix() {
        LogUtils.e("tryingToFix")
        isMatched = false
        isTryingToFix = true
        startScan(SCAN_TIME_OUT)
    }

    /**
     * Registered through DfuUtils just before each startUpdate and unregistered from the device
     * manager in onDestroy.
     */
    val mDfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            super.onProgressChanged(
                deviceAddress,
                percent,
                speed,
                avgSpeed,
                currentPart,
                partsTotal
            )

            // Every progress event disables the button, which also blocks back navigation for the
            // whole transfer.
            binding.llWarn.visibility = View.VISIBLE
            llDownload?.isEnabled = false

            LogUtils.d("DFU percent = $percent")

            runOnUiThread {

                // At 100% the screen shows completion, asks the handler to reconnect to the
                // device, and closes.
                if (percent == 100) {
                    LogUtils.d("mLatestBleAppVersion $mLatestBleAppVersion")

                    mLoadingDialog?.apply {
                        if (this.isShowing) {
                            this.dismiss()
                        }
                    }

                    tvStatus?.text = getString(R.string.firmware_update_completed)
                    tvProgress?.visibility = View.GONE
                    pbDownload?.progress = 100
                    tvDownloadStatus?.text = getString(R.string.firmware_update_completed)
                    binding.llWarn.visibility = View.INVISIBLE
                    llDownload?.isEnabled = false
                    mBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()

                    finish()


                } else if (percent != 0) {
                    tvStatus?.text = getString(R.string.downloading_with_ellipsis)
                    pbDownload?.progress = percent
                    tvProgress?.visibility = View.VISIBLE
                    tvProgress?.text = "$percent%"
                    tvDownloadStatus?.text = getString(R.string.firmware_upgrading)
                    binding.llWarn.visibility = View.VISIBLE
                    llDownload?.isEnabled = false
                }

                // Every event below 100 closes the loading overlay, because the progress bar takes
                // over from it.
                if (percent != 100) {
                    mLoadingDialog?.apply {
                        if (this.isShowing) {
                            this.dismiss()
                        }
                    }
                }
            }
        }

        // After a failed DFU the screen resets to try_again and starts repair scanning.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)


            runOnUiThread {
                mLoadingDialog?.apply {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }

            }

            Toast.makeText(
                this@FirmwareDetectionActivity,
                getString(R.string.upgrade_failed_check_bluetooth_and_wifi_connections),
                Toast.LENGTH_SHORT
            ).show()

            tvStatus?.text =
                devName + getString(R.string.checking)
            pbDownload?.progress = 0
            tvProgress?.visibility = View.GONE
            tvDownloadStatus?.text = getString(R.string.try_again)
            binding.llWarn.visibility = View.INVISIBLE
            llDownload?.isEnabled = true

            // The device stays in DFU mode after a failed update; look for it to repair it
            tryingToFix()
        }
    }


    /**
     * Repair flow for a device found by the scan. On a worker thread it asks the server with
     * appVersion = -1, takes the first entry and downloads its file. It then starts DFU straight
     * at the scanned address, skipping enterDFU. manufactureData is only logged.
     */
    fun downloadingFirmware(
        devName: String,
        address: String,
        manufactureData: String,
    ) {

        thread {

            // Shows the spinner and disables the button for the duration of the repair.
            runOnUiThread {
                showDetectingAnimation()
            }

            LogUtils.d("manufactureData  $manufactureData")

            try {
                // runBlocking is used on this worker thread; the request itself runs on the IO
                // dispatcher inside getFirmwareUpdateInfo.
                val resultApp = runBlocking { getFirmwareUpdateInfo(appVersion = -1) }
                LogUtils.d("APP 版本信息获取完成--  $resultApp")

                val firmwareAppInfo = resultApp.firstOrNull()
                // An empty result list or a missing URL ends the repair and leaves the try_again
                // state.
                if (firmwareAppInfo == null || firmwareAppInfo.firmwareUrl.isNullOrEmpty()) {
                    runOnUiThread {
                        ivDetecting?.visibility = View.GONE
                        tvDownloadStatus?.text = getString(R.string.try_again)
                        llDownload?.isEnabled = true
                    }
                    return@thread
                }

                // Sets the URL and mode so that downloadFile picks bleAppUrl.
                bleAppUrl = firmwareAppInfo.firmwareUrl
                currentMode = MODE_BLE_APP

                runOnUiThread {
                    // downloadFile is called on the UI thread, and it posts both of its callbacks
                    // back to the UI thread.
                    downloadFile({ file ->
                        upgradeFile = file
                        DfuUtils.getInstance()
                            ?.setDfuProgressListener(this@FirmwareDetectionActivity, mDfuProgressListener)
                        DfuUtils.getInstance()
                            ?.startUpdate(
                                this@FirmwareDetectionActivity,
                                address,
                                devName,
                                file.path
                            )
                    }, {
                        ivDetecting?.visibility = View.GONE
                        tvDownloadStatus?.text = getString(R.string.try_again)
                        llDownload?.isEnabled = true
                    })
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                runOnUiThread {
                    ivDetecting?.visibility = View.GONE
                    tvDownloadStatus?.text = getString(R.string.try_again)
                    llDownload?.isEnabled = true
                }
            }
        }

    }

    /**
     * Sends the full MCU firmware URL to the device, which downloads it itself. The first callback
     * reports a status byte and the second reports progress from 0 to 100; a progress of 255 takes
     * the failure branch.
     */
    private fun updateMCUFirmware() {
        igpDevice?.updateFirmware(
            FirmwareData(
                url = StringUtil.spliceAvatarUrl(
                    Constants.API_HOST,
                    mcuUrl
                ),
            ),
            { errorCode ->
                LogUtils.d("onFirmwareUpdateStatus  errorCode = $errorCode")

                // A status of zero shows nothing, and progress callbacks follow.
                if (errorCode != STATUS_DECODING_SUCCESSFUL) {
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }

                    val msg = when (errorCode) {
                        STATUS_LOW_POWER -> {
                            getString(R.string.device_is_low_power_unable_to_upgrade_firmware)
                        }

                        STATUS_WIFI_IS_NOT_CONNECTED -> {
                            getString(R.string.the_device_wifi_is_not_connected_please_connect_wifi_first)
                        }

                        else -> {
                            getString(R.string.unknown_error)
                        }
                    }

                    runOnUiThread {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(getString(R.string.prompt))
                        builder.setMessage(
                            msg
                        )
                        builder.setPositiveButton(
                            getString(
                                R.string.ok
                            )
                        ) { obj, _ -> obj.dismiss() }
                        val create = builder.create()
                        LogUtils.d("-----isFinishing=$isFinishing,  isDestroyed=${this.isDestroyed}")
                        // The dialog is shown only while the activity is alive; otherwise
                        // getButton returns null, and the catch below covers the null.
                        if (!this.isFinishing && !this.isDestroyed) create.show()
                        try {
                            // -1 is DialogInterface.BUTTON_POSITIVE.
                            create.getButton(-1)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                        } catch (e: Exception) {
                            LogUtils.e("Attempt to invoke virtual method 'void android.widget.Button.setTextColor(int)' on a null object reference")
                        }
                    }

                }
            },
            { progress ->
                LogUtils.d("onFirmwareUpdateProgress  progress = $progress")

                runOnUiThread {
                    // At 100 the screen shows completion, asks the handler to reconnect and
                    // closes, as the DFU listener does.
                    if (progress == 100) {
                        tvStatus?.text = getString(R.string.firmware_update_completed)
                        tvProgress?.visibility = View.GONE
                        pbDownload?.progress = 100
                        tvDownloadStatus?.text = getString(R.string.firmware_update_completed)
                        binding.llWarn.visibility = View.INVISIBLE
                        llDownload?.isEnabled = false

                        mBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()

                        finish()
                    } else {
                        tvStatus?.text = getString(R.string.downloading_with_ellipsis)
                        pbDownload?.progress = progress
                        tvProgress?.visibility = View.VISIBLE
                        tvProgress?.text = "$progress%"
                        tvDownloadStatus?.text = getString(R.string.firmware_upgrading)
                        binding.llWarn.visibility = View.VISIBLE
                        llDownload?.isEnabled = false

                        // A value of 255 first passes through the in-progress updates above and is
                        // then reset to 0 and try_again, with the button enabled.
                        if (progress == 255) {
                            Toast.makeText(
                                this,
                                getString(R.string.upgrade_failed_check_bluetooth_and_wifi_connections),
                                Toast.LENGTH_SHORT
                            ).show()

                            tvStatus?.text =
                                devName + getString(R.string.checking)
                            pbDownload?.progress = 0
                            tvProgress?.visibility = View.GONE
                            tvDownloadStatus?.text = getString(R.string.try_again)
                            binding.llWarn.visibility = View.INVISIBLE
                            llDownload?.isEnabled = true
                        }
                    }

                    // The first progress event of any value closes the loading overlay.
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                }

            })

    }

    /**
     * Downloads the firmware only in the Bluetooth modes; in MCU mode neither callback runs. The
     * URL is chosen by mode and joined with the host. The file name is the text after the last
     * "/", so ".../fw/app_v2.zip" becomes "app_v2.zip" in bleFirmwareSaveDir, and any existing
     * file with that name is overwritten. Both streams are closed by use, and the callbacks run on
     * the UI thread.
     */
    private fun downloadFile(
        onDownloadSuccess: (file: File) -> Unit,
        onDownloadFail: () -> Unit,
    ) {

        when (currentMode) {
            MODE_BLE, MODE_BLE_BOOT, MODE_BLE_APP -> {
                val url = when (currentMode) {
                    MODE_BLE -> {
                        bleAppUrl
                    }

                    MODE_BLE_BOOT -> bleBootUrl

                    MODE_BLE_APP -> {
                        bleAppUrl
                    }

                    else -> ""
                }

                thread {
                    try {
                        val downloadUrl = StringUtil.spliceAvatarUrl(
                            Constants.API_HOST,
                            url
                        )
                        val file = File(
                            bleFirmwareSaveDir,
                            downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
                        )
                        URL(downloadUrl).openStream().use { input ->
                            file.outputStream().use { output -> input.copyTo(output) }
                        }
                        runOnUiThread { onDownloadSuccess(file) }
                    } catch (e: Exception) {
                        LogUtils.e(e.toString())
                        runOnUiThread { onDownloadFail() }
                    }
                }
            }
        }
    }


    /**
     * Tells the device to reboot into DFU. A zero response shows nothing, and the following
     * disconnect drives the scan. A nonzero status shows its message. A command error is only
     * logged, and the overlay stays up until the timeout runnable closes it.
     */
    fun enterDFU() {
        igpDevice?.apply {
            sendEnterDFU()?.enqueue { _, errorCode, error ->
                if (error?.errorType == CommandErrorType.OK) {
                    LogUtils.d("sendEnterDFU 响应  errorCode = $errorCode")

                    if (errorCode != STATUS_DECODING_SUCCESSFUL) {

                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog?.dismiss()
                        }

                        val msg = when (errorCode) {
                            STATUS_LOW_POWER -> {
                                getString(R.string.device_is_low_power_unable_to_upgrade_firmware)
                            }

                            STATUS_WIFI_IS_NOT_CONNECTED -> {
                                getString(R.string.the_device_wifi_is_not_connected_please_connect_wifi_first)
                            }

                            else -> {
                                getString(R.string.unknown_error)
                            }
                        }

                        runOnUiThread {
                            val builder = AlertDialog.Builder(this@FirmwareDetectionActivity)
                            builder.setTitle(getString(R.string.prompt))
                            builder.setMessage(
                                msg
                            )
                            builder.setPositiveButton(
                                getString(
                                    R.string.ok
                                )
                            ) { obj, _ -> obj.dismiss() }
                            val create = builder.create()
                            create.show()
                            // The button exists here because show() has already run.
                            create.getButton(-1)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        this@FirmwareDetectionActivity,
                                        R.color.black
                                    )
                                )
                        }

                    }

                } else {
                    LogUtils.d("sendEnterDFU 响应  error = ${error?.errorType}")
                }
            }
        }
    }

    /**
     * Reads the extras before initView, whose image load triggers the lazy handler lookup.
     * initListener needs llDownload from initView. The handler is created before detection starts,
     * so timeouts from later clicks can be posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Keeps the screen on while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Reports the usage event with the device name, or an empty string when there is no
        // current handler.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.getDeviceInfo()?.deviceName ?: "",
            14
        )
        devName = intent.getStringExtra(DEV_NAME)
        isFirmwareMustBeUpgraded = intent.getBooleanExtra(IS_FIRMWARE_MUST_BE_UPGRADED, false)
        mDeviceAddress = intent.getStringExtra(DEVICE_ADDRESS)
        LogUtils.d("mDeviceAddress onCreate = $mDeviceAddress")

        binding.includeTitleBar.rlFunction.visibility = View.GONE

        init()
        initDialog()
        initAnimation()
        initView()
        initListener()
        hander = Handler(Looper.getMainLooper())

        // The button stays disabled until the version read finishes, fails or is skipped below.
        showDetectingAnimation()

        if (igpDevice != null) {

            LogUtils.d("设置manager?.iGPDeviceType  devPbBean:${mBleManagerHandler?.getDeviceInfo()?.devPbBean == null}" +
                    "  generation=${mBleManagerHandler?.getDeviceInfo()?.generation}")

            // Observed for this activity's lifecycle. A disconnect, which is expected after
            // enterDFU, starts a scan with the default timeout, so the screen stays open.
            mBleManagerHandler?.deviceConnectStatusLiveData?.observe(this@FirmwareDetectionActivity) { event ->
                when (event) {
                    //蓝牙断开
                    ConnectStatus.DeviceDisconnected -> {
                        LogUtils.d("onDeviceDisconnected  蓝牙断开")
                        startScan()
                    }

                    ConnectStatus.DeviceConnected -> {
                        LogUtils.d("onServicesDiscovered  连接成功")
                        runOnUiThread {
                            Toast.makeText(
                                this@FirmwareDetectionActivity,
                                R.string.connected,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // On link loss the manager is closed and a scan starts to find the device
                    // again.
                    ConnectStatus.LinkLossOccurred -> {
                        igpDevice?.close()
                        LogUtils.d("LinkLossOccurred  链接丢失")
                        runOnUiThread {
                            Toast.makeText(
                                this@FirmwareDetectionActivity,
                                R.string.disconnected,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        startScan()
                    }

                    else -> {}
                }
            }


            LogUtils.d("获取固件版本------")
            readDeviceFirmwareVersion()

        } else {
            // With no device manager no versions are read. The text stays check_version, and a tap
            // calls readDeviceFirmwareVersion, which does nothing because igpDevice is null.
            ivDetecting?.visibility = View.GONE
            llDownload?.isEnabled = true
        }

    }

    /**
     * Unregisters the DFU listener, then drops pending timeout runnables and nulls hander so later
     * startTimeOut calls post nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        igpDevice?.unregisterProgressListener(mDfuProgressListener)
        hander?.removeCallbacksAndMessages(null)
        hander = null
    }
}
