/*
 * Implements the Nordic DFU progress listener for a FirmwareDetectionActivity and mirrors upgrade
 * state straight into that activity's views and fields. Most callbacks only log. Progress events
 * show the percentage, the warning row and the disabled download button, and they hide any loading
 * dialog. Completion shows the finished state with a spinning loading dialog, then starts a
 * coroutine in the activity's lifecycleScope that either disconnects or reconnects. Errors are
 * handed to the activity's tryingToFix.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener

class FirmwareDetectionDfuProgressListener(private val activity: FirmwareDetectionActivity) : DfuProgressListener {

    override fun onDeviceConnected(deviceAddress: String) {
        // 设备连接回调
        LogUtils.d("deviceVerTracking-  onDeviceConnected")

    }

    override fun onDeviceConnecting(deviceAddress: String) {
        // 设备连接回调
        LogUtils.d("deviceVerTracking-  onDeviceConnecting")

    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        // 设备连接回调
        LogUtils.d("deviceVerTracking-  onDeviceDisconnected")


    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        // 设备连接回调
        LogUtils.d("deviceVerTracking-  onDeviceDisconnecting")
    }

    override fun onDfuAborted(deviceAddress: String) {
        // 升级取消或异常回调
        LogUtils.d("deviceVerTracking-  onDfuAborted")
    }

    override fun onDfuCompleted(deviceAddress: String) {
        // 升级完成回调
        LogUtils.d("deviceVerTracking-  onDfuCompleted")
        // The loading dialog shown below stays up until a later progress event dismisses it, or
        // until the activity's own disconnect or reconnect logic does.
        activity.tvStatus?.setText(activity.getString(R.string.dfu_update_completed))
        activity.tvProgress?.visibility = View.GONE
        activity.tvDownloadStatus?.setText(activity.getString(R.string.duf_update_complete))
        activity.binding.llWarn.visibility = View.INVISIBLE
        activity.llDownload?.setEnabled(false)
        activity.mLoadingDialog?.show()
        activity.mLoadingDialog?.findViewById<View>(R.id.ivProgress)?.startAnimation(activity.mAnimation)
        LogUtils.d("dfu 升级完成-- devName = ${activity.devName},  mCurrentDeviceAppVersion = ${activity.mCurrentDeviceAppVersion},  mLatestBleAppVersion = ${activity.mLatestBleAppVersion}")
        // Null versions count as 0, so a null latest version never takes the disconnect path. For
        // example, "iGS320" going from 150 to 210 disconnects, while going from 200 to 210
        // reconnects.
        if (activity.devName == "iGS320" && (activity.mCurrentDeviceAppVersion ?: 0) < 200 && (activity.mLatestBleAppVersion ?: 0) >= 200) {
            // The launched coroutine is tied to the activity's lifecycle and is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                activity.disconnectAfterDfuCompleted()
            }
        } else {
            activity.lifecycleScope.launch {
                activity.reconnectAfterDfuCompleted()
            }
        }
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        // 升级开始回调
        //dfu开始升级时的回调
        LogUtils.d("deviceVerTracking-  onDfuProcessStarted")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        // 升级预备开始回调
        LogUtils.d("deviceVerTracking-  onDfuProcessStarting")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        // 设备编程初始化
        LogUtils.d("deviceVerTracking-  onEnablingDfuMode")
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        // dfu异常回调
        LogUtils.d("deviceVerTracking-  onError")
        // Every DFU error goes to the same recovery routine; the error code, the error type and
        // the message are all ignored.
        activity.tryingToFix()
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        // 校验编程文件回调
        LogUtils.d("deviceVerTracking-  onFirmwareValidating")
    }

    override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
        // 编程进度回调
        LogUtils.d("deviceVerTracking-  onProgressChanged")
        activity.tvStatus?.setText(activity.getString(R.string.downloading_with_ellipsis))
        // The same percent feeds both the progress bar and the text label, so 42 becomes a bar
        // value of 42 and the label "42%".
        activity.pbDownload?.progress = percent
        activity.tvProgress?.visibility = View.VISIBLE
        activity.tvProgress?.setText("$percent%")
        activity.tvDownloadStatus?.setText(activity.getString(R.string.dfu_upgrading))
        activity.binding.llWarn.visibility = View.VISIBLE
        activity.llDownload?.setEnabled(false)
        // Dismissing only when the dialog is showing makes repeated progress events harmless.
        if (activity.mLoadingDialog != null && activity.mLoadingDialog!!.isShowing) {
            activity.mLoadingDialog?.dismiss()
        }
    }
}
