package com.melnevel.globalapp.devicemodule.scan

import android.app.Activity
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetScanQrCodeInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.ToastUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QrScanConnectHelper {

    private class ConnectDeviceLambda(
            private val onConnectState: (Pair<StateDuringConnection, DeviceBleManagerHandler>) -> Unit,
            private val dbmHandler: DeviceBleManagerHandler,
    ): (StateDuringConnection) -> Unit {
        override fun invoke(state: StateDuringConnection) {
            // A failed device-details request disconnects here, and the same state is still passed
            // on below so the result handler can report the failure. The disconnect is launched,
            // not awaited, so onConnectState may run before it finishes.
            if(state == StateDuringConnection.RequestDeviceDetailsPbFail) {
                // 设备详情请求失败, 断开连接
                MainScope().launch { dbmHandler.disconnectDevice() }
            }
            onConnectState(Pair(state, dbmHandler))
        }
    }

    private class ConnectResultHandler(
            private val activity: Activity,
            private val viewModel: BaseViewModel,
            private val pageSource: String,
            private val mtf: String,
    ) : (Pair<StateDuringConnection, DeviceBleManagerHandler>) -> Unit {
        override fun invoke(p1: Pair<StateDuringConnection, DeviceBleManagerHandler>) {
            val (state, dbm) = p1
            LogUtils.d("扫码连接设备 state = $state")
            when(state) {
                StateDuringConnection.DeviceConnecting -> {
                    LogUtils.d("正在连接")
                    ToastUtil.show(activity, activity.getString(R.string.connecting))
                }
                StateDuringConnection.Complete -> {
                    LogUtils.d("连接成功")
                    // postValue is used, so this can run off the main thread. The new value is
                    // applied later on the main thread.
                    viewModel.isRequesting().postValue(false)
                    ToastUtil.show(activity, activity.getString(R.string.connected))
                    EventTracker.trackEvent(
                            eventName = EventConstants.object_scan_return,
                            properties = EventProperties(
                                    mtf = "码表",
                                    results = "成功",
                            )
                    )
                    // The callback is removed before fetchDeviceData. Both terminal branches
                    // remove it, while states that fall into the empty else branch leave it
                    // registered.
                    dbm.removeMyConnectCallBack()
                    dbm.fetchDeviceData()
                    //成功
                    activity.startActivity(Intent(activity, BindingProcessActivity::class.java))
                    // "add_device" closes the current screen. "my" switches to the device page
                    // only when the host is MainActivity. Any other page source leaves the current
                    // screen open.
                    if (pageSource == "add_device") {
                        activity.finish()
                    } else if (pageSource == "my") {
                        if (activity is MainActivity) {
                            activity.enterToDevicePage(mtf)
                        }
                    }
                }
                // RequestDeviceDetailsPbFail reaches this branch after ConnectDeviceLambda has
                // already started a disconnect.
                StateDuringConnection.RequestDeviceDetailsPbFail,
                StateDuringConnection.DeviceDisconnected,
                StateDuringConnection.AlreadyBound,
                StateDuringConnection.ExistSameDevice,
                StateDuringConnection.ConnectionFailed,
                StateDuringConnection.BondingFailed -> {
                    LogUtils.d("连接失败")
                    viewModel.isRequesting().postValue(false)
                    ToastUtil.show(activity, activity.getString(R.string.disconnected))
                    dbm.removeMyConnectCallBack()
                    EventTracker.trackEvent(
                            eventName = EventConstants.object_scan_return,
                            properties = EventProperties(
                                    mtf = "码表",
                                    results = "失败",
                            )
                    )
                }
                else -> {

                }
            }
        }
    }


    /**
     * Declared inner because invoke calls toUpdateApp on the enclosing helper.
     */
    private inner class ToUpdateAppAction(
            private val activity: Activity,
    ) :(MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {
            it.dismiss()
            toUpdateApp(activity)
        }
    }

    /**
     * Declared inner because invoke calls showUpdateAppSecondaryDialog on the enclosing helper.
     */
    private inner class ShowSecondaryUpdateDialog(
            private val activity: Activity,
    ): (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {
            it.dismiss()
            showUpdateAppSecondaryDialog(activity)
        }
    }

    private class HandleAnalyzeWebLoginCoroutine(
            private val deviceId: String,
            private val oauthKey: String,
            private val platform: String,
            private val type: String,
            private val activity: Activity,
    ) {
        suspend fun execute() {
            val result = runCatching {
                val scanResult = NewApiService.instance.getScanQrCodeInfo(GetScanQrCodeInfoRequestBean(
                        deviceId = deviceId,
                        oauthKey = oauthKey,
                        platform = platform,
                        type = type,
                )).data
                scanResult
            }
            result.onSuccess { scanResult ->
                LogUtils.d("二维码扫描-> 数据分析平台扫码登录 onSuccess = $scanResult")
                // A null data body fails this check and goes to the toast branch, which then shows
                // a null message.
                if (scanResult?.status == 0) {
                    with(IgpPlugin.sInstance) {
                        closeCurrentPage()
                        jumpToFlutterPage(
                                activity, "scan_for_login_page", paramMap = hashMapOf<String, String?>(
                                "oauthKey" to oauthKey,
                                "platform" to platform,
                                "type" to type,
                                "deviceId" to deviceId
                        )
                        )
                    }
                } else {
                    ToastUtil.show(activity, scanResult?.message)
                }
            }
            result.onFailure { error ->
                error.toastErrorMessage()
                LogUtils.d("二维码扫描-> 数据分析平台扫码登录 onFailure = ${error.message}")
            }
            EventTracker.trackEvent(
                    eventName = EventConstants.object_scan_return,
                    properties = EventProperties(
                            mtf = "数据分析平台扫码登录",
                            results = if (result.isSuccess) {
                                "成功"
                            } else {
                                "失败"
                            },
                    )
            )
        }
    }
    companion object {
        /**
         * PUBLICATION lets concurrent first calls each run the initializer. Only the first stored
         * value is kept, and every caller sees that same value.
         */
        val instance: QrScanConnectHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {  QrScanConnectHelper() }
    }
}
