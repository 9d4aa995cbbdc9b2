/*
 * Handles QR scan results from a Flutter scan page and routes each one by its content:
 * bike-computer bind links, ride-team share links, analysis-platform login codes, and any other
 * http link, which is treated as a watch MAC link. The singleton instance owns the routing.
 * startQrScan opens the scanner and registers the result callback, and the handle* methods parse
 * the query and launch coroutines. connectCreekWatch and connectDevice share one pipeline: fetch a
 * Base64 protobuf of device details, build a ScannedDevice, then hand it to the watch helper or
 * the device service. The nested function classes turn connection states or dialog clicks into UI
 * feedback, analytics events and navigation.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetScanQrCodeInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.scan.toUpdateApp as doUpdateApp
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.ToastUtil
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QrScanConnectHelper {

    /**
     * Wraps a per-state callback so each state reaches onConnectState paired with its handler.
     * When the device-details request fails, it first starts a disconnect in a fresh MainScope,
     * then still forwards the state.
     */
    private class ConnectDeviceLambda(
            private val onConnectState: (Pair<StateDuringConnection, DeviceBleManagerHandler>) -> Unit,
            private val dbmHandler: DeviceBleManagerHandler,
    ): (StateDuringConnection) -> Unit {
        override fun invoke(state: StateDuringConnection) {
            if(state == StateDuringConnection.RequestDeviceDetailsPbFail) {
                // 设备详情请求失败, 断开连接
                MainScope().launch { dbmHandler.disconnectDevice(false, null) }
            }
            onConnectState(Pair(state, dbmHandler))
        }
    }

    /**
     * Turns connection states into toasts, analytics events and navigation. For Complete, the
     * connect callback is removed before fetchDeviceData, and BindingProcessActivity is always
     * started. The current activity is then finished for "add_device", or switched to the device
     * page with mtf when it is a MainActivity and pageSource is "my". Any other pageSource, such
     * as "watch_scan", only starts the binding screen.
     */
    internal class ConnectResultHandler(
            private val activity: Activity,
            private val viewModel: BaseViewModel,
            private val pageSource: String,
            private val mtf: String,
    ) : (Pair<StateDuringConnection, DeviceBleManagerHandler>) -> Unit {
        override fun invoke(result: Pair<StateDuringConnection, DeviceBleManagerHandler>) {
            val (state, dbm) = result
            LogUtils.d("扫码连接设备 state = $state")
            when(state) {
                StateDuringConnection.DeviceConnecting -> {
                    LogUtils.d("正在连接")
                    ToastUtil.show(activity, activity.getString(R.string.connecting))
                }
                StateDuringConnection.Complete -> {
                    LogUtils.d("连接成功")
                    viewModel.isRequesting.postValue(false)
                    ToastUtil.show(activity, activity.getString(R.string.connected))
                    EventTracker.trackEvent(
                            eventName = EventConstants.object_scan_return,
                            properties = EventProperties(
                                    scanObjectType = "码表",
                                    returnResult = "成功",
                            )
                    )
                    dbm.removeMyConnectCallBack()
                    dbm.fetchDeviceData()
                    //成功
                    activity.startActivity(Intent(activity, BindingProcessActivity::class.java))
                    if (pageSource == "add_device") {
                        activity.finish()
                    } else if (pageSource == "my") {
                        if (activity is MainActivity) {
                            activity.enterToDevicePage(mtf)
                        }
                    }
                }
                // All six terminal failure states share one path: clear the requesting flag, show
                // the disconnected toast, drop the connect callback and record a failed scan
                // event. States not listed, other than DeviceConnecting and Complete, are ignored.
                StateDuringConnection.RequestDeviceDetailsPbFail,
                StateDuringConnection.DeviceDisconnected,
                StateDuringConnection.AlreadyBound,
                StateDuringConnection.ExistSameDevice,
                StateDuringConnection.ConnectionFailed,
                StateDuringConnection.BondingFailed -> {
                    LogUtils.d("连接失败")
                    viewModel.isRequesting.postValue(false)
                    ToastUtil.show(activity, activity.getString(R.string.disconnected))
                    dbm.removeMyConnectCallBack()
                    EventTracker.trackEvent(
                            eventName = EventConstants.object_scan_return,
                            properties = EventProperties(
                                    scanObjectType = "码表",
                                    returnResult = "失败",
                            )
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Declared inner because it calls the enclosing instance's toUpdateApp after dismissing the
     * dialog.
     */
    private inner class ToUpdateAppAction(
            private val activity: Activity,
    ) :(MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            dialog.dismiss()
            toUpdateApp(activity)
        }
    }

    /**
     * Inner for the same reason, so it can open the second upgrade prompt from the enclosing
     * instance.
     */
    private inner class ShowSecondaryUpdateDialog(
            private val activity: Activity,
    ): (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            dialog.dismiss()
            showUpdateAppSecondaryDialog(activity)
        }
    }

    /**
     * Holds the four login parameters and runs the scan-login request once per execute call.
     */
    private class HandleAnalyzeWebLoginCoroutine(
            private val deviceId: String,
            private val oauthKey: String,
            private val platform: String,
            private val type: String,
            private val activity: Activity,
    ) {
        suspend fun execute() {
            // runCatching only captures exceptions from the request. A response whose data is null
            // still counts as a success, with scanResult null.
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
                // Only status 0 opens the confirmation page. Any other status, or a null result,
                // shows the server message instead, which may itself be null.
                if (scanResult?.status == 0) {
                    with(IgpPlugin.sInstance) {
                        closeCurrentPage()
                        jumpToFlutterPage(
                                activity, "scan_for_login_page", params = hashMapOf<String, Any>(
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
            // The tracked outcome reflects only whether the call threw. For example, a response
            // with status 1 shows a toast but is still recorded as "成功".
            EventTracker.trackEvent(
                    eventName = EventConstants.object_scan_return,
                    properties = EventProperties(
                            scanObjectType = "数据分析平台扫码登录",
                            returnResult = if (result.isSuccess) {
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
         * PUBLICATION mode may run the initializer more than once under contention, but every
         * caller sees the single published instance.
         */
        val instance: QrScanConnectHelper by lazy(LazyThreadSafetyMode.PUBLICATION) {  QrScanConnectHelper() }
    }

    object PageSource {
        const val MY = "my"
        const val ADD_DEVICE = "add_device"
        const val WATCH_SCAN = "watch_scan"
    }

    /**
     * The Flutter page is opened first and the callback assigned afterwards. Each call replaces
     * any previously registered watchScanResult, so only the latest caller's activity, viewModel
     * and pageSource receive results.
     */
    fun startQrScan(activity: Activity, viewModel: BaseViewModel, lifecycleScope: LifecycleCoroutineScope, pageSource: String = PageSource.MY) {
        val customParams = hashMapOf<String, Any>().apply {
            put("intent_extra_status_bar_uses_black_font", false)
        }
        IgpPlugin.sInstance.jumpToFlutterPage(activity, "scan_widget", customParams)
        IgpPlugin.sInstance.watchScanResult = watchScanResult@{
            LogUtils.d("二维码扫描-> 扫码结果 = $it")
            if (it == null) {
                return@watchScanResult
            }
            try {
                // The "http" prefix also matches "https". Everything else is parsed as a bare
                // "key=value&key=value" string.
                if (it.startsWith("http")) {
                    handleHttpUrl(it,activity,viewModel,lifecycleScope,pageSource)
                } else {
                    handleNonHttpUrl(it,activity,lifecycleScope)
                }
            } catch (e: Exception) {
                LogUtils.e("二维码扫描-> URL解析错误: ${e.message}")
            }
        }
    }

    /**
     * 处理非HTTP URL
     */
    private fun handleNonHttpUrl(query: String, activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
        // Every segment must contain "=". Otherwise paramPair[1] throws and the exception reaches
        // startQrScan's catch. For a repeated key, associate keeps the last value. For example,
        // "type=analyzeWebLogin&oauthKey=k1" yields {type=analyzeWebLogin, oauthKey=k1}.
        val queryParams = query.split("&").associate { defQueryParameter ->
            val paramPair = defQueryParameter.split("=")
            paramPair[0] to paramPair[1]
        }
        LogUtils.d("二维码扫描->queryParams = $queryParams")
        // Only analyzeWebLogin is acted on. Any other type is logged and ignored.
        if (queryParams["type"] == "analyzeWebLogin") {
            handleAnalyzeWebLogin(queryParams, activity, lifecycleScope)
        }
    }

    /**
     * 处理HTTP URL
     */
    private fun handleHttpUrl(
        url: String,
        activity: Activity,
        viewModel: BaseViewModel,
        lifecycleScope: LifecycleCoroutineScope,
        pageSource: String
    ) {
        val defUrl = URL(url)
        // Values come from the raw URL query and are not URL-decoded. A URL without a query yields
        // an empty list, so type, platform and mtf are all null and control falls through to the
        // watch branch.
        val queryParams = defUrl.query?.split("&")?.map { defQueryParameter ->
            defQueryParameter.split("=")
        } ?: emptyList()
        // find returns the first segment with a matching key. A key present without "=" makes
        // get(1) throw.
        val type = queryParams.find { defQueryParameter -> defQueryParameter[0] == "type" }?.get(1)
        val platform = queryParams.find { defQueryParameter -> defQueryParameter[0] == "platform" }?.get(1)
        val mtf = queryParams.find { defQueryParameter -> defQueryParameter[0] == "mtf" }?.get(1)
        LogUtils.d("二维码扫描->type = $type")
        // Example: the query "type=bleBind&platform=bikeComputer&mtf=A1" takes this branch with
        // mtf "A1". If mtf is missing, even a bleBind link falls to the watch branch below.
        if (type == "bleBind" && platform == "bikeComputer" && mtf != null) {
            LogUtils.d("二维码扫描-> 码表 type = $type, platform = $platform, mtf = $mtf")
            lifecycleScope.launch(Dispatchers.Main) {
                scanAndConnect(viewModel,mtf,activity,this@QrScanConnectHelper,pageSource)
            }
        } else if (type == "rideTeamShare") {
            // associate keeps the last value for repeated keys. A segment without "=" anywhere in
            // the query throws here, even if it is not one of the keys used.
            handleRideTeamShare(queryParams.associate { defQueryParameter -> defQueryParameter[0] to defQueryParameter[1] }, activity, lifecycleScope
            )
        } else {
            val macAddress = queryParams.find { defQueryParameter -> defQueryParameter[0] == "mac" }?.get(1)
            LogUtils.d("二维码扫描-> 小漾手表 macAddress = $macAddress")
            // Any other http link is treated as a watch link, and macAddress may be null. It runs
            // in a new MainScope rather than lifecycleScope, so it is not cancelled when the
            // activity's lifecycle ends.
            MainScope().launch { finishWatchConnect(macAddress,viewModel, this@QrScanConnectHelper,pageSource,activity) }
        }
    }

    /**
     * 连接Creek手表
     */
    suspend fun connectCreekWatch(address: String?, devName: String?, isScan: Boolean = false): Pair<Boolean,String> {
        LogUtils.d("connectCreekWatch address = $address, devName = $devName, isScan = $isScan")
        // The greedy pattern removes everything from the first "(" to the last ")". For example,
        // "LW10(AB12)" becomes "LW10". A null devName becomes "".
        var name = devName?.replace(Regex("\\(.*\\)"), "") ?: ""
        if (isScan) {
            // In scan mode, the name is taken from a fresh scan of the address. If the scan finds
            // no device or the device has no name, "LW10" is used.
            val scanDeviceInfo = WatchConnectHelper.instance.scanThatDevice(address ?: "")
            val device = scanDeviceInfo?.device
            LogUtils.d("connectCreekWatch device = $device")
            name = device?.name?.replace(Regex("\\(.*\\)"), "") ?: "LW10"
        }
        val pbBase64StrResult = kotlin.runCatching {
            NewApiService.instance.getDeviceDetailsInfoSuspend(address.orEmpty(), name, "0").body()?.data?.data
        }
        pbBase64StrResult.onSuccess {
            LogUtils.d("获取详细PB数据 pbBase64Str = $it")
        }
        pbBase64StrResult.onFailure {
            LogUtils.d("获取详细PB数据 pbBase64Str = ${it.message}")
        }
        // Both a thrown request and a null payload end here with false plus the cleaned name. No
        // connection is attempted.
        val pbBase64Str = pbBase64StrResult.getOrNull() ?: return false to name
        // Base64.decode and parseFrom are outside runCatching, so a malformed payload throws to
        // the caller.
        val pbBytes = Base64.decode(pbBase64Str, Base64.DEFAULT)
        val pbDeviceInfo = DeviceInformation.DeviceInfo.parseFrom(pbBytes)
        val productName = pbDeviceInfo.getDevCustomName()
        val deviceImageList = pbDeviceInfo.getDeviceImageList()
        // The first BIG and first DFU image supply the two URLs. A missing image type yields "".
        val webViewUrl = deviceImageList.find { it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG }?.url
            ?: ""
        val otaUrl = deviceImageList.find { it?.imageType == DeviceInformation.DeviceImage.ImageType.DFU }?.url ?: ""
        val generation = pbDeviceInfo.getGeneration()
        val isAccessory = pbDeviceInfo.getIsAccessory()
        val isShowRecommendDevice = pbDeviceInfo.isShowRecommendDevice
        val connectMode = pbDeviceInfo.connectionMode
        // rssi is 0 because the device comes from a QR code or lookup, not a received
        // advertisement.
        val scannedDevice = ScannedDevice(
            rssi = 0,
            deviceType = DeviceType.Watch,
            deviceName = name ?: "",
            generation = generation,
            deviceNickname = productName,
            address = address,
            pbData = pbBase64Str,
            bigImageUrl = webViewUrl,
            dfuImageUrl = otaUrl,
            isAccessory = isAccessory,
            connectionMode = connectMode,
            isShowRecommendDevice = isShowRecommendDevice
        )
        val handler = DeviceBleManagerHandler(null)
        val igpDeviceService = MelnevelApp.igpDeviceService
        // igpDeviceService is passed as-is, so it may be null here, unlike in connectDevice.
        val result = WatchConnectHelper.instance.connectWatch(handler, scannedDevice, true, igpDeviceService)
        if (result)
            // The database user is set only after a successful connect, using the current
            // UserIdentity's id.
            handler.watchManagerHelper.setDBUser(UserIdentity().userId)
        return result to name
    }

    /**
     * 绑定BLE设备
     * @param address 设备地址
     * @param devName 设备名称
     */
    suspend fun connectDevice(address: String?, devName: String?, onConnectState: (Pair<StateDuringConnection, DeviceBleManagerHandler>) -> Unit) {
        // Uses devName unchanged for the lookup and the ScannedDevice, without the bracket
        // stripping done in connectCreekWatch.
        val pbBase64StrResult = kotlin.runCatching {
            NewApiService.instance.getDeviceDetailsInfoSuspend(address.orEmpty(), devName.orEmpty(), "0").body()?.data?.data
        }
        pbBase64StrResult.onSuccess {
            LogUtils.d("获取详细PB数据 pbBase64Str = $it")
        }
        pbBase64StrResult.onFailure {
            LogUtils.d("获取详细PB数据 pbBase64Str = ${it.message}")
        }
        // A failed or empty lookup returns silently, so onConnectState is never called. Callers
        // get no failure state for this case.
        val pbBase64Str = pbBase64StrResult.getOrNull() ?: return
        val pbBytes = Base64.decode(pbBase64Str, Base64.DEFAULT)
        val pbDeviceInfo = DeviceInformation.DeviceInfo.parseFrom(pbBytes)
        val productName = pbDeviceInfo.getDevCustomName()
        val deviceImageList = pbDeviceInfo.getDeviceImageList()
        val webViewUrl = deviceImageList.find { it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG }?.url
            ?: ""
        val otaUrl = deviceImageList.find { it?.imageType == DeviceInformation.DeviceImage.ImageType.DFU }?.url ?: ""
        val generation = pbDeviceInfo.getGeneration()
        val isAccessory = pbDeviceInfo.getIsAccessory()
        val isShowRecommendDevice = pbDeviceInfo.isShowRecommendDevice
        val connectMode = pbDeviceInfo.connectionMode
        val scannedDevice = ScannedDevice(
            rssi = 0,
            deviceType = DeviceType.Watch,
            deviceName = devName ?: "",
            generation = generation,
            deviceNickname = productName,
            address = address,
            pbData = pbBase64Str,
            bigImageUrl = webViewUrl,
            dfuImageUrl = otaUrl,
            isAccessory = isAccessory,
            connectionMode = connectMode,
            isShowRecommendDevice = isShowRecommendDevice
        )
        val handler = DeviceBleManagerHandler(null)
        // A missing device service also returns without notifying onConnectState.
        val igpDeviceService = MelnevelApp.igpDeviceService ?: return
        // Each state from the service is paired with the handler created above, which matches the
        // input that ConnectResultHandler expects.
        igpDeviceService.connectDevice(handler, scannedDevice, true) { state ->
            onConnectState(state to handler)
        }
    }

    /**
     * 处理分析网页登录
     */
    private fun handleAnalyzeWebLogin(queryParams: Map<String, String>, activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
        LogUtils.d("二维码扫描-> 数据分析平台扫码登录")
        // Missing keys become empty strings, so the request is still sent with blank values.
        val oauthKey = queryParams["oauthKey"] ?: ""
        val platform = queryParams["platform"] ?: ""
        val type = queryParams["type"] ?: ""
        val deviceId = queryParams["deviceId"]?:""
        // Runs in the caller's lifecycleScope, so the request is cancelled if that lifecycle is
        // destroyed before it completes.
        lifecycleScope.launch {
            HandleAnalyzeWebLoginCoroutine(deviceId,oauthKey, platform,type,activity).execute()
        }
    }

    /**
     * 处理骑行分享
     */
    private fun handleRideTeamShare(queryParams: Map<String, String>, activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
        LogUtils.d("二维码扫描-> 俱乐部分享")
        // Missing keys become empty strings before being passed on.
        val oauthKey = queryParams["oauthKey"] ?: ""
        val platform = queryParams["platform"] ?: ""
        val type = queryParams["type"] ?: ""
        lifecycleScope.launch {
            handleRideTeamShareInfo(oauthKey, platform, type,activity)
        }
    }

    /**
     * Sends a map with keys "deviceName" and "state" under the "watchConnectStateEvent" event.
     * deviceName may be null.
     */
    internal fun sendWatchConnectSateToFlutter(deviceName: String?, state: Boolean) {
        val data = HashMap<String, Any?>()
        data["deviceName"] = deviceName
        data["state"] = state
        FlutterBoost.instance().sendEventToFlutter("watchConnectStateEvent", data)
    }

    internal fun showUpdateAppSecondaryDialog(activity: Activity) {
        val dialog = MaterialDialog(activity)
        dialog.message(R.string.please_upgrade_to_the_latest_version_agine)
        // Declining only dismisses the dialog. Accepting dismisses it and then starts the update
        // flow.
        dialog.negativeButton(R.string.do_not_upgrade, null) { it.dismiss() }
        dialog.positiveButton(R.string.to_upgrade, null) {
            it.dismiss()
            toUpdateApp(activity)
        }
        dialog.show()
    }

    internal fun toUpdateApp(activity: Activity) {
        // The update flow needs a BaseActivity and its lifecycleScope. Other activities return
        // with no effect.
        if (activity !is BaseActivity<*>) {
            return
        }
        activity.lifecycleScope.launch {
            // doUpdateApp is the aliased top-level toUpdateApp from this package. Without the
            // alias, this call would resolve to the member itself and recurse.
            doUpdateApp(activity)
        }
    }
}
