/*
 * Runs the PIN binding step for a scanned watch, taking the bind handler and device from the
 * triple's second and third slots. The activity's view model performs the bind, and the activity
 * reports the outcome.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/** Binds the scanned watch with the entered PIN code and reports the result to Flutter. */
internal class WatchScanPinCodeSubmit(
    private val pinCodeStr: String?,
    private val activity: WatchScanActivity,
    private val showPinResult: Triple<Boolean, DeviceBleManagerHandler, ScannedDevice>,
) {
    suspend fun invoke() {
        LogUtils.d("收到输入的Pin码 = $pinCodeStr")
        // Null, empty and whitespace-only input all count as blank, so no bind is attempted.
        if (pinCodeStr.isNullOrBlank()) {
            with(activity) { activity.getString(R.string.fail).toast() }
            LogUtils.d("输入的Pin码为空")
            return
        }
        val handler = showPinResult.second
        val device = showPinResult.third
        val bindSuccess = activity.viewModel.inputPinCodeBindDevice(handler, device, pinCodeStr)
        if (bindSuccess) {
            // Only on success is the user id stored, result code 100 set and the activity
            // finished; failure leaves the screen open.
            handler.watchManagerHelper.setDBUser(activity.viewModel.mUserIdentity.userId)
            activity.sendWatchConnectSateToFlutter(device.deviceName, true)
            activity.setResult(100)
            activity.finish()
        } else {
            activity.sendWatchConnectSateToFlutter(device.deviceName, false)
        }
    }
}
