/*
 * Runs a firmware repair for a device and shows its progress. onCreate registers the back handling
 * and the LiveData observers first, then starts a coroutine that picks one of three paths: upgrade
 * a connected watch that is in recovery mode, scan for a DFU device when the screen was not opened
 * for a creek watch, or upgrade a creek watch using the address and name passed in the intent. The
 * view model's status, progress, notSupport and dfuImageUrl values drive the text, the warning
 * row, the device image and when the screen closes. The isUpgrading flag is shared between the
 * status observer and the back callback.
 */
package com.melnevel.globalapp.more.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityUpdateRepairToolBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.more.tool.UpdateRepairToolViewModel.CurrentStatus
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.util.data_collection.DFUAnalysis
import kotlinx.coroutines.launch

class UpdateRepairToolActivity : BaseActivity<UpdateRepairToolViewModel>() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate, so every later access
     * gets the same view tree.
     */
    private val binding by lazy { ActivityUpdateRepairToolBinding.inflate(layoutInflater) }

    private val updateRepairToolHelper by lazy {
        UpdateRepairToolHelper.create()
    }

    /**
     * The extras are read lazily from the intent built by start(); a missing boolean gives false
     * and missing strings give null.
     */
    private val isCreekWatch by lazy {
        intent.getBooleanExtra(EXTRA_IS_CREEK_WATCH, false)
    }

    private val mAddress by lazy {
        intent.getStringExtra(EXTRA_ADDRESS)
    }
    private val mDeviceName by lazy {
        intent.getStringExtra(EXTRA_DEVICE_NAME)
    }

    companion object {

        private const val EXTRA_IS_CREEK_WATCH = "extra_is_creek_watch"
        private const val EXTRA_ADDRESS = "extra_address"
        private const val EXTRA_DEVICE_NAME = "extra_device_name"

        /**
         * Always writes all three extras, so a null address or name is stored as a null extra and
         * read back as null.
         */
        fun start(
            activity: Activity,
            isCreekWatch: Boolean = false,
            address: String? = null,
            deviceName: String? = null
        ) {

            activity.startActivity(
                Intent(activity, UpdateRepairToolActivity::class.java).apply {
                    putExtra(EXTRA_IS_CREEK_WATCH, isCreekWatch)
                    putExtra(EXTRA_ADDRESS, address)
                    putExtra(EXTRA_DEVICE_NAME, deviceName)
                }
            )
        }
    }

    /**
     * Set to true only by the UPGRADING status and cleared by success or failure; the back
     * callback reads it to decide whether to block leaving.
     */
    private var isUpgrading = false

    private fun initListener() {

        // The callback is always enabled and tied to this activity's lifecycle, so it takes over
        // system back for as long as the screen lives.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isUpgrading) {
                        Toast.makeText(
                            this@UpdateRepairToolActivity,
                            getString(R.string.upgrading_no_return),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        finish()
                    }
                }
            }
        )

        // Goes through the dispatcher instead of calling finish directly, so the on-screen back
        // button gets the same upgrade guard.
        binding.llBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun observerLiveData() {

        // A null status is ignored, and statuses not listed below fall into the empty else branch
        // and change nothing.
        viewModel.status.observe(this) { status ->

            status?.let {
                when (it) {

                    CurrentStatus.SEARCHING -> {
                        binding.tvStatus.text =
                            getString(R.string.searching)
                    }

                    // The warning is shown here, but isUpgrading stays false, so back still closes
                    // the screen while downloading.
                    CurrentStatus.DOWNLOADING -> {
                        binding.tvStatus.text =
                            getString(R.string.downloading_with_ellipsis)

                        binding.llWarn.visibility = View.VISIBLE
                    }

                    CurrentStatus.UPGRADING -> {
                        isUpgrading = true
                        binding.tvStatus.text =
                            getString(R.string.upgrading)
                        binding.llWarn.visibility = View.VISIBLE
                    }

                    // The text and color are set, but finish follows at once, so the screen closes
                    // as soon as success arrives.
                    CurrentStatus.UPGRADE_SUCCESS -> {
                        isUpgrading = false
                        binding.tvStatus.run {
                            text =
                                context.getString(R.string.upgrad_success)
                            setTextColor(
                                Color.parseColor("#FF08D208")
                            )
                        }

                        binding.tvUpgradeProgress.text = ""
                        binding.llWarn.visibility = View.INVISIBLE
                        finish()
                    }

                    // The dialog cannot be dismissed, so the user must pick one option; each
                    // choice is logged before it acts.
                    CurrentStatus.UPGRADE_FAILURE -> {
                        isUpgrading = false
                        binding.tvStatus.run {
                            text =
                                context.getString(R.string.upgrade_failure)
                            setTextColor(
                                "#FFFF3C1F".toColorInt()
                            )
                        }

                        binding.tvUpgradeProgress.text = ""
                        val msg = getString(R.string.firmware_upgrade_repair_fail_prompt)
                        showPromptDialog(
                            content = msg,
                            positiveButtonResId = R.string.yes,
                            negativeButtonResId = R.string.unsolved,
                            isCancelable = false,
                            onConfirm = {
                                DFUAnalysis.logEventForRepairToolFail(
                                    viewModel.deviceName,
                                    "是否继续修复？: 是"
                                )
                                startScanDfuDevice()
                            },
                            onCancel = {
                                DFUAnalysis.logEventForRepairToolFail(
                                    viewModel.deviceName,
                                    "是否继续修复？: 未解决"
                                )
                                finish()
                                UserFeedbackActivity.start(this, pageType = 5)
                            }
                        )
                    }

                    else -> {}
                }
            }
        }

        // Values come in through postValue from the upgrade callbacks; for example, 42 is shown as
        // "42%".
        viewModel.progress.observe(this) {
            it?.let {
                binding.tvUpgradeProgress.text = "$it%"
            }
        }

        // Any non-null message is shown as a toast and ends the screen.
        viewModel.notSupport.observe(this) {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // Coil loads the image asynchronously into ivDevice; a later URL sends a new request to
        // the same view.
        viewModel.dfuImageUrl.observe(this) { url ->
            url?.let {
                binding.ivDevice.run {
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .build()
                    Coil.imageLoader(context).enqueue(request)
                }
            }
        }
    }

    /**
     * Passes null as the second argument; this is both the first scan for non-creek devices and
     * the retry after a failure.
     */
    fun startScanDfuDevice() {
        viewModel.scanDevice(this, null)
    }

    //获取viewModel
    override fun initViewModel(): UpdateRepairToolViewModel {
        // Reads the value of the viewModels delegate, which gives the activity-scoped instance.
        return viewModels<UpdateRepairToolViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Keeps the display awake while this window is visible, so a long upgrade is not
        // interrupted by the screen turning off.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.tvUpgradeProgress.typeface =
            Typeface.createFromAsset(
                assets,
                "BEBAS_.TTF"
            )

        // Both are registered before the coroutine starts any upgrade or scan, so the UI reacts to
        // the first status posted.
        initListener()
        observerLiveData()

        lifecycleScope.launch {

            // Picks the first handler that is a watch and connected; if igpDeviceService or its
            // handler list is null, this is null and the recovery path is skipped.
            val connectedHandler =
                viewModel.igpDeviceService?.allBleManagerHandler?.firstOrNull { it.isWatchDevice && it.isConnectStatus }
            if (connectedHandler != null) {
                //一个小溪手表
                val deviceInfo = WatchConnectHelper.instance.getDeviceInformation()
                // The recovery upgrade runs only when device information exists and reports
                // recovery mode; its completion lambda turns recovery mode off on the same
                // handler.
                if (deviceInfo != null && deviceInfo.isRecoveryMode_) {
                    updateRepairToolHelper.upgradeCreekWatchFirmware(
                        viewModel = viewModel,
                        devName = connectedHandler.deviceInfo?.deviceName ?: "",
                        macAddress = connectedHandler.deviceInfo?.address ?: "",
                        deviceId = deviceInfo.deviceId.toString(),
                        viewModelScope = lifecycleScope,
                        onProgress = {
                            viewModel.progress.postValue(it)
                        }
                    ) {
                        //取消小溪手表恢复模式
                        connectedHandler.watchManagerHelper.setRecoveryMode(false)

                    }
                    // Returning here stops the other two paths from also starting an upgrade or a
                    // scan.
                    return@launch
                }
            }

            // This branch also runs when a connected watch was found but was not in recovery mode.
            if (!isCreekWatch) {

                //非小溪手表
                viewModel.needFixDeviceAddress = mAddress
                startScanDfuDevice()
                return@launch
            }

            // Here the device id is empty when no device information is available, unlike the
            // branch above, where it is always set.
            val deviceInfo = WatchConnectHelper.instance.getDeviceInformation()
            // Uses the intent's name and address, with empty strings for missing extras; the
            // completion only writes a log line.
            updateRepairToolHelper.upgradeCreekWatchFirmware(
                viewModel = viewModel,
                devName = mDeviceName ?: "",
                macAddress = mAddress ?: "",
                deviceId = deviceInfo?.deviceId?.toString() ?: "",
                viewModelScope = lifecycleScope,
                onProgress = {
                    viewModel.progress.postValue(it)
                }
            ) {
                LogUtils.d("小澈手表修复成功")
            }

        }
    }


    override fun onDestroy() {
        // Stops the scan before the base teardown, so a scan started by startScanDfuDevice does
        // not keep running after the screen is destroyed.
        viewModel.stopScan()
        super.onDestroy()
    }
}
