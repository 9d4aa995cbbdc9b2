/*
 * Shows the phone and app details the view model gathers and lets the user send a debug log with
 * an optional note. onCreate hands the encrypted user id to the view model and registers observers
 * before calling getPhoneInfo, so the loaded LogDebugInfo is drawn into the text views. The upload
 * button writes the note into that shared LogDebugInfo, then uses either the device log-upload
 * protocol or insertPhoneDebugInfo. The upload result drives a toast or a network dialog.
 */
package com.melnevel.globalapp.more.tool

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityLogDebugInfoBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ToastUtil

class LogDebugInfoActivity : BaseTitleBarActivity<LogDebugInfoViewModel>() {
    private lateinit var binding: ActivityLogDebugInfoBinding


    override fun initViewModel(): LogDebugInfoViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(LogDebugInfoViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun backClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_debug_info)
        initTitle(binding.include, titleStr = getString(R.string.log_debugging))
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        viewModel.logDebugInfo.observe(this, {
            if (it != null) {
                binding.tvUserId.text = "#${mUserIdentity!!.userId}"
                binding.tvAppVersion.text = it.appVer
                binding.tvPhoneSystemVersion.text = it.mobileVer
                binding.tvPhoneModel.text = it.mobile
                binding.tvNetworkType.text = it.network
                // The resolution is shown with a unit suffix, so "480" becomes "480 dpi".
                binding.tvResolution.text = it.resolution + " dpi"
            }
        })
        viewModel.isUploadSuccess.observe(this, {
            if (it != null) {
                if (it) {
                    ToastUtil.show(this, R.string.upload_success)
                } else {
                    // A failed upload shows a dialog only when the network status is not
                    // Connected; a failure while connected shows nothing.
                    if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                        MaterialDialog(this@LogDebugInfoActivity).show {
                            val currState: NetworkStatus =
                                BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                            message(currState.networkDescription())
                            positiveButton(R.string.ok) {
                                dismiss()
                            }
                        }
                    }

                }
            }
        })
        viewModel.getPhoneInfo(applicationContext, this)
        binding.btnUploadLog.setOnClickListener {
            val words = binding.etWords.text.toString()
            // An empty note leaves message as it was, so the report keeps any earlier text or
            // null.
            if (words.isNotEmpty()) {
                // This needs getPhoneInfo to have set logDebugInfo before the button is clicked.
                viewModel.logDebugInfo.value!!.message = words
            }
            // 1 先判断是否连接了蓝牙设备
            // 2 如果未连接 或者设备不支持 插入数据库
            // 3 如果已连接 走log的上传协议
            if (viewModel.currBleManagerHandler?.manager?.isReady == true) {
                // 已连接设备
                val functionTypeListList =
                    viewModel.currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList
                // Both checks must hold: the manager is ready and the device lists
                // UPLOAD_LOG_MODULE. Returning here skips the database insert below.
                if (functionTypeListList?.contains(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE) == true) {
                    // 走log上传协议
                    viewModel.uploadLog()
                    return@setOnClickListener
                }
            }
            // This is reached when no device is ready or the device lacks the log module.
            viewModel.insertPhoneDebugInfo()
        }
    }


}
