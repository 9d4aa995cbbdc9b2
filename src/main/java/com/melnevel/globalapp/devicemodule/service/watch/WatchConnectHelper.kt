/*
 * Connects, binds, reconnects and unbinds a watch through the shared CreekManager.sInstance SDK,
 * turning its callback APIs into suspend calls that are mostly wrapped in withTimeoutOrNull, so a
 * timeout yields null rather than an exception. The single instance registers state, notice and
 * exception listeners once in init; the state listener maps each SDK device name to a
 * DeviceBleManagerHandler and updates its connect status. The first-bind flows (connectWatch, or
 * popWatchPinCodeBox followed by inputPinCodeBindDevice) fill the handler's fields, connect, bind
 * and then call getWatchDeviceVersion. That call reports the firmware version, fetches the
 * function pb and starts data sync, and mutex keeps such calls from overlapping.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import android.util.Base64
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.mylibrary.ConnectionStatus
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.mylibrary.CreekPlugin
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 小澈手表 连接与绑定 相关
 */

class WatchConnectHelper internal constructor() {

    /**
     * instance and getInstance() return the same object; the JvmName keeps the function's JVM name
     * apart from the getInstance getter that the instance property already generates.
     */
    companion object {
        //单例模式
        // The lazy singleton means the SDK listeners in init are registered once per process.
        val instance: WatchConnectHelper by lazy(WatchConnectHelperFactory)

        /** Callers also reach it through getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * Serialises getWatchDeviceVersion: the CONNECT callback, connectWatch and
     * inputPinCodeBindDevice each take this lock, so a connect event arriving during a first bind
     * waits instead of reading version and pb on the same handler at the same time.
     */
    val mutex: Mutex = Mutex()

    /**
     * Handler most recently passed to connectWatch or popWatchPinCodeBox. The state listener falls
     * back to it when no handler in the service list matches the SDK name, which covers a first
     * bind before requestDeviceFunctionPbAndSaveLocal adds the handler to that list.
     */
    private var firstConnectDeviceHandler: DeviceBleManagerHandler? = null

    /**
     * Registration happens on the first access of instance, before any connect call on it can run.
     */
    init {
        //设备状态监听
        initDeviceStateListener()
    }


    /**
     * 设备状态、通知、异常监听
     */
    private fun initDeviceStateListener() {

        //设备状态变化
        CreekManager.sInstance.listenDeviceState { status: ConnectionStatus, deviceName: String ->
            LogUtils.d("设备状态变化：status = $status, deviceName = $deviceName")
            //已经连接上的手表设备，找不到则使用第一次连接的设备
            val connectedHandler = MelnevelApp.igpDeviceService?.allBleManagerHandler?.
            filter { it.isWatchDevice() }?.find {
                // The SDK name is rebuilt from the device name plus the last four characters of
                // the address without colons; e.g. name W1 with address AA:BB:CC:DD:EE:FF gives
                // "W1(EEFF)", which is then compared without regard to case.
                val watchName = it.deviceInfo?.let { dInfo ->
                    "${dInfo.deviceName}(${dInfo.address?.replace(":", "")?.takeLast(4)})"
                }
                LogUtils.d("设备状态变化->watchName = $watchName, $deviceName, ${watchName?.lowercase() == deviceName.lowercase()}")
                // When nothing matches, firstConnectDeviceHandler is used; if that is also null,
                // the whole event is dropped and no status is recorded.
                watchName?.lowercase() == deviceName.lowercase()
            } ?: firstConnectDeviceHandler ?: return@listenDeviceState


            // Only CONNECTING, CONNECT, UNCONNECTED and SYNC_COMPLETE change handler state; NONE
            // and IN_TRANSITION only log, and any other status is ignored.
            when (status) {
                ConnectionStatus.NONE -> {
                    LogUtils.d("小澈手表连接状态：status = $status, deviceName = $deviceName")

                }
                ConnectionStatus.CONNECTING -> {
                    LogUtils.d("小澈手表连接状态：status = $status, deviceName = $deviceName")
                    connectedHandler.deviceConnectStatus = com.melnevel.blelib.ConnectStatus.DeviceConnecting
                }

                ConnectionStatus.CONNECT -> {
                    LogUtils.d("小澈手表连接状态：status = $status, deviceName = $deviceName")
                    connectedHandler.deviceConnectStatus = com.melnevel.blelib.ConnectStatus.DeviceReady


                    // Every other watch handler is marked disconnected, so after this branch only
                    // the matched handler holds DeviceReady among the watch handlers.
                    MelnevelApp.igpDeviceService?.allBleManagerHandler?.
                    filter { it.isWatchDevice() }?.forEach { handler ->
                        if (handler != connectedHandler) {
                            handler.deviceConnectStatus = com.melnevel.blelib.ConnectStatus.DeviceDisconnected
                        }
                    }

                    //连接成功立即上报数据
                    MainScope().launch {
                        // The lock makes this read wait for any version read already running in a
                        // bind flow; its Boolean result is discarded, so unlike connectWatch a
                        // failure here does not disconnect.
                        mutex.withLock {
                            getWatchDeviceVersion(connectedHandler)
                        }
                    }

                    //重连初始化音乐设备
                    MelnevelApp.igpDeviceService?.run {
                        // Runs on every CONNECT, reconnects included: music control is set up
                        // again, the current track info is pushed when the media utils exist, and
                        // the handler list LiveData is refreshed so observers see the new
                        // statuses.
                        initMusicControl()

                        igsMediaControllerUtils?.getMusicInfoSendToCreekWatch()

                        refreshBleManagerHandlerListLiveData()
                    }

                }

                ConnectionStatus.UNCONNECTED -> {
                    LogUtils.d("小澈手表连接状态：status = $status, deviceName = $deviceName")
                    connectedHandler.deviceConnectStatus = com.melnevel.blelib.ConnectStatus.DeviceDisconnected

                }
                ConnectionStatus.IN_TRANSITION -> {
                    LogUtils.d("小澈手表连接状态：status = $status, deviceName = $deviceName")

                }
                ConnectionStatus.SYNC_COMPLETE -> {

                    // Marks only the sync state as finished; the connect status is left as it is.
                    connectedHandler.watchManagerHelper.setWatchSyncState(TransmissionStatus.Finish)

                }

                else -> {}
            }

        }


        //注册通知回调
        CreekManager.sInstance.noticeUpdateListen(DeviceStateListener)

        //异常监听
        CreekManager.sInstance.exceptionListen {
            // Every SDK exception is logged; only a message containing the exact, case-sensitive
            // text below opens the prompt.
            LogUtils.d("小澈手表蓝牙连接异常 exceptionListen = $it")

            if (it.contains("The watch turned on heart rate push, forcing disconnection")) {
                doShowTipsDialog()

            }
        }
    }

    /**
     * Shows a one-button prompt on the current activity; nothing is shown when there is no current
     * activity.
     */
    private fun doShowTipsDialog() {
        // Any exception while building or showing the dialog is swallowed and only logged.
        kotlin.runCatching {

            WatchUtil.getCurrentActivity()?.let {
                MaterialDialog(it).show {
                    customView(R.layout.dialog_prompt)
                    cancelable(true)
                    getCustomView().apply {
                        val tvContent = findViewById<TextView>(R.id.tvContent)
                        val tvYes = findViewById<TextView>(R.id.tvYes)
                        val tvNo = findViewById<TextView>(R.id.tvNo)
                        // The second button is hidden, so the prompt can only be confirmed or
                        // cancelled.
                        tvNo.visibility = View.GONE
                        tvContent.text = it.getString(R.string.turn_off_hr_push_switch)
                        tvYes.text = it.getString(R.string.confirm)
                        // Confirming only dismisses the dialog; no watch setting is changed from
                        // here.
                        tvYes.setOnClickListener {
                            dismiss()
                        }
                    }
                }
            }
        }.exceptionOrNull()?.let {
            LogUtils.d(" 推送通知异常销毁了 ====== ")
        }

    }


    /**
     * 手机蓝牙配对
     */
    fun pairDevice() {
        // Fire-and-forget: no result is awaited or returned.
        CreekManager.sInstance.androidPair()
    }

    /**
     * 手表扫码连接绑定
     */
    suspend fun connectWatch(
        dbmHandler: DeviceBleManagerHandler,
        connectDeviceInformation: ScannedDevice,
        isFirstBind: Boolean,
        igpDeviceService: IGPDeviceService?,
        isScanConnect: Boolean = false
    ): Boolean {

        LogUtils.d("connectWatch = $connectDeviceInformation")

        // Set only at the end of the full first-bind path; an exception inside runCatching is
        // swallowed and leaves this false.
        var connectSuccess = false

        //赋值手表 各种 全局的
        dbmHandler.run {
            // These fields must be set before connecting, because getWatchDeviceVersion,
            // requestDeviceFunctionPbAndSaveLocal and the state listener read deviceInfo,
            // isFirstConnection, igpService and creekManager from the handler.
            creekManager = CreekManager.sInstance
            deviceInfo = connectDeviceInformation
            isFirstConnection = isFirstBind
            this.igpService = igpDeviceService
            firmwareCode = connectDeviceInformation.firmwareCode

            //直接赋值第一次连接的 DBM 给成员变量
            firstConnectDeviceHandler = this
        }

        kotlin.runCatching {
            // For a scan-started connect the target is scanned for first, and the scan is stopped
            // whether scanThatDevice found it or timed out; with a null address both steps are
            // skipped.
            if (isScanConnect) {
                connectDeviceInformation.address?.let {
                    scanThatDevice(it)

                    LogUtils.d("停止扫描")
                    CreekManager.sInstance.stopScan()
                }
            }

            // When isFirstBind is false, only the fields and the optional scan are handled and the
            // method returns false.
            if (!isFirstBind) return@runCatching

            //清除 小澈同步自定义 GNSS 轨迹文件夹的 之前所有日期的数据
            WatchUtil.delWatchSynGnssDate()


            //连接
            val connected = connect(dbmHandler.creekManager, connectDeviceInformation.address ?: "")

            // connected is null after the 12 s timeout; null and false both end here with false.
            if (connected != true) return@runCatching

            //绑定设备
            val bindSuccess = bindDevice(
                dbmHandler.creekManager,
                connectDeviceInformation.address,
            )
            // The bind result is only logged; a failed or timed-out bind still goes on to the
            // version read.
            LogUtils.d("绑定设备成功 = $bindSuccess")


            val pinVersionSuccess = mutex.withLock { getWatchDeviceVersion(dbmHandler) }
            LogUtils.d("读取手表固件版本号 = $pinVersionSuccess")

            connectSuccess = pinVersionSuccess

            // On failure the watch is disconnected, but the handler fields assigned above stay in
            // place.
            if (!pinVersionSuccess) {
                //读取失败则断开设备
                disconnect(dbmHandler.creekManager)
            }
        }

        return connectSuccess
    }

    /**
     * 手表输入弹出的 PIN 码绑定连接
     */
    suspend fun inputPinCodeBindDevice(
        dbmHandler: DeviceBleManagerHandler,
        connectDeviceInformation: ScannedDevice,
        pinCode: String
    ): Boolean {
        //pin 码绑定
        val pinBindSuccess = bindDevice(
            dbmHandler.creekManager,
            connectDeviceInformation.address,
            Enums.bind_method.BIND_PAIRING_CODE,
            code = pinCode
        )


        // null means the 12 s bind timeout elapsed and is treated like a rejected code.
        if (pinBindSuccess == null || pinBindSuccess == false) {
            LogUtils.d("绑定失败")
            return false
        }

        //读取手表固件版本号， 并且同时读取 手表功能 pb
        val pinVersionSuccess = mutex.withLock { getWatchDeviceVersion(dbmHandler) }
        // This result is only logged; once the code is accepted the method returns true whatever
        // the version and pb read gave.
        LogUtils.d("读取手表固件版本号+请求设备PB = $pinVersionSuccess")

        return true

    }


    /**
     * 手表 输入 pin 码弹框 (恢复模式时抛出 RecoveryModeException )
     */
    @Throws(RecoveryModeException::class)
    suspend fun popWatchPinCodeBox(
        dbmHandler: DeviceBleManagerHandler,
        connectDeviceInformation: ScannedDevice
    ): Boolean {

        //赋值手表 各种 全局的
        dbmHandler.run {
            // Same setup as connectWatch, with isFirstConnection forced true and the service taken
            // from MelnevelApp; inputPinCodeBindDevice later relies on the creekManager set here.
            creekManager = CreekManager.sInstance

            deviceInfo = connectDeviceInformation

            isFirstConnection = true

            igpService = MelnevelApp.igpDeviceService

            firmwareCode = connectDeviceInformation.firmwareCode

            //直接赋值第一次连接的 DBM 给成员变量
            firstConnectDeviceHandler = this
        }


        //清除 小澈同步自定义 GNSS 轨迹文件夹的 之前所有日期的数据
        WatchUtil.delWatchSynGnssDate()

        //连接
        val connected = connect(dbmHandler.creekManager, connectDeviceInformation.address?:"")

        if (connected == null || connected == false) {
            return false
        }

        //判断是否是恢复模式
        val isRecoveryMode = dbmHandler.watchManagerHelper.getDeviceInformation()?.isRecoveryMode_
        LogUtils.d("是否是恢复模式 = $isRecoveryMode")
        if (isRecoveryMode == true) {
            throw RecoveryModeException()
        }
        //弹出 pin 码绑定
        val pinBindSuccess = bindDevice(
            dbmHandler.creekManager,
            connectDeviceInformation.address,
            bindMethod = Enums.bind_method.BIND_PAIRING_CODE
        )
        // BIND_PAIRING_CODE without a code starts the PIN prompt step; true tells the caller to
        // follow up with inputPinCodeBindDevice using the entered code.
        LogUtils.d("弹出Pin码 = $pinBindSuccess")

        if (pinBindSuccess == true) {
            return true
        } else {
            // Failure or timeout disconnects, so the watch is not left connected without a bind.
            disconnect(dbmHandler.creekManager)
            return false
        }
    }


    /**
     * Reconnects a known watch in order: scan, switch the SDK's active device if needed, connect,
     * then rebind unless the watch reports pairFlag_ 1. onConnectSuccess runs once, before the
     * rebind step.
     */
    suspend fun reconnect(
        dbmHandler: DeviceBleManagerHandler,
        address: String,
        onConnectSuccess:((Boolean) -> Unit)? = null) {

        //清除 小澈同步自定义 GNSS 轨迹文件夹的 之前所有日期的数据
        WatchUtil.delWatchSynGnssDate()

        //先扫描设备
        val scanResult = scanThatDevice(address)
        // The scan result is only logged; the connect is tried even if the scan timed out.
        LogUtils.d("重新连接 -> 停止扫描  scanSuccess = $scanResult")

        CreekManager.sInstance.stopScan()

        //查询设备绑定列表中最后绑定的是否是当前 连接的设备
        val deviceBindList = getBindDevice()
        // Only the entry flagged lastBind counts; a null list (timeout) or no such entry leaves
        // deviceModel null, so the switch below runs.
        val scanDeviceModel = deviceBindList?.find {
            it.lastBind == true
        }
        val deviceModel = scanDeviceModel?.device
        var changeDeviceIsSuccess = false

        if (deviceModel?.id != address) {
            //当前连接设备不一致，需要切换设备
            inTransitionDevice(address)?.let {
                LogUtils.d("重新连接 -> 切换设备 = 连接成功? $it")
                // A switch that times out yields null and leaves changeDeviceIsSuccess false.
                changeDeviceIsSuccess = it
            }
        }

        val connectSuccess = connect(dbmHandler.creekManager, address)
        LogUtils.d("重新连接 -> = 连接成功? $connectSuccess")
        // Either step succeeding counts, e.g. switch true with connect null still reports true.
        onConnectSuccess?.invoke(changeDeviceIsSuccess || connectSuccess == true)

        // Without device information from the watch, the rebind step is skipped without logging.
        val info =
            dbmHandler.watchManagerHelper.getDeviceInformation() ?: return

        //pairFlag_ 为 1 时不需要重新绑定
        val pairFlag = info.pairFlag_
        LogUtils.d("重新连接 -> pairFlag =  $pairFlag")
        if (pairFlag == 1) return


        //绑定
        val rebindSuccess = bindDevice(dbmHandler.creekManager, address)
        // A timed-out rebind (null) is not logged.
        if (rebindSuccess != null) {
            LogUtils.d("重新连接 -> 重新绑定设备成功 = $rebindSuccess")
        }

    }

    /**
     * 读取手表固件版本号、SN 等信息，并请求设备功能 pb
     */
    internal suspend fun getWatchDeviceVersion(dbmHandler: DeviceBleManagerHandler): Boolean {

        //连接之后，直接读取手表固件版本号
        val connectDeviceInformation = dbmHandler.deviceInfo ?: return false
        // Passed on as a parameter, while refreshDeviceInfoData reads the field directly; the
        // field is cleared only after the pb step succeeds.
        val pairingCodeConnect = dbmHandler.isFirstConnection

        val watchInfo = dbmHandler.watchManagerHelper.getDeviceInformation()

        val watchVersionData = dbmHandler.watchManagerHelper.getFirmwareVersion()
        // Missing version data falls back to 0 for both the code and the display value.
        val versionCode = watchVersionData?.first ?: 0
        val showVersionName = watchVersionData?.second ?: 0
        LogUtils.d("读取版本号 versionCode =  $versionCode, $showVersionName")
        // Replaces the firmwareCode copied from the scan result with the value the watch reports.
        dbmHandler.firmwareCode = versionCode

        val pairFlag = watchInfo?.pairFlag_
        val recoveryMode = watchInfo?.isRecoveryMode_
        var watchSn: String? = null
        // SN is read only when device information arrived; otherwise snNumber keeps its old value,
        // and the image lookup on first connection depends on it.
        if (watchInfo != null) {
            watchSn = dbmHandler.watchManagerHelper.getSN(watchInfo)
            LogUtils.d("读取版本号 sn =  $watchSn")
            dbmHandler.deviceInfo?.snNumber = watchSn
        }
        // A null recovery flag is stored as false by the next call.
        LogUtils.d("读取版本号 pairFlag =  $pairFlag, sRecoveryMode = $recoveryMode")

        //赋值 手表恢复模式
        dbmHandler.watchManagerHelper.setRecoveryMode(recoveryMode == true)

        //上报固件版本信息
        dbmHandler.deviceVersionInfoIsSentToServer(
            versionCode, showVersionName, isCreekWatch = true)
        //手表新版本检测
        val deviceId = watchInfo?.deviceId?.toString()
        // A null deviceId is sent as an empty string.
        dbmHandler.checkUpdatesForCreekWatch(versionCode, showVersionName, deviceId.orEmpty())

        // The return value comes only from the pb step; the report and update check above cannot
        // make it false.
        return requestDeviceFunctionPbAndSaveLocal(
            dbmHandler,
            connectDeviceInformation,
            pairingCodeConnect,
            versionCode
        )
    }

    /**
     * 读取设备 pbInfo 并且保存到本地
     */
    private suspend fun requestDeviceFunctionPbAndSaveLocal(
        dbmHandler: DeviceBleManagerHandler,
        connectDeviceInformation: ScannedDevice,
        pairingCodeConnect: Boolean,
        firmwareCode : Int
    ): Boolean {

        // The block is a single success or failure unit: a throw from refreshDeviceInfoData (first
        // connection only) or from the service calls fails the whole step.
        val result = kotlin.runCatching {
            // The image lookup by SN runs only on first connection; its failure is logged and does
            // not fail the step.
            if (pairingCodeConnect) {
                //根据 SN 获取 设备图片数据
                val deviceImageResult = kotlin.runCatching {
                    val sn = dbmHandler.deviceInfo?.snNumber ?: throw Exception("snNumber is null")
                    NewApiService.instance.getDeviceImageBySn(connectDeviceInformation.deviceName, sn).data
                }

                deviceImageResult.onSuccess { imageUrl ->
                    dbmHandler.run {
                        val deviceSnNumber = dbmHandler.deviceInfo?.snNumber
                        val deviceImage = dbmHandler.deviceInfo?.bigImageUrl
                        LogUtils.d("根据SN获取设备图片 成功 devImageUrl = $imageUrl, snNumber = $deviceSnNumber, $deviceImage")

                        //大小图都使用根据 SN 获取的图片
                        dbmHandler.deviceInfo?.bigImageUrl = imageUrl
                        // Both sizes get the same URL, and because refreshDeviceInfoData keeps
                        // URLs that are already set, these win over the images in the pb.
                        dbmHandler.deviceInfo?.smallImageUrl = imageUrl
                    }
                }


                deviceImageResult.exceptionOrNull()?.let {
                    LogUtils.d("根据SN获取设备图片 失败 = ${it.stackTraceToString()}")
                }
            }

            //请求设备功能 pb 并刷新设备信息
            refreshDeviceInfoData(dbmHandler, connectDeviceInformation, firmwareCode)

            val igpService = dbmHandler.igpService
            // On first connection the handler joins the service list and becomes the current
            // device, which lets the state listener match it by name from then on.
            if (pairingCodeConnect) {
                igpService?.addBleManagerHandlerToList(dbmHandler)
                igpService?.isAddNew = true
                igpService?.currentDeviceAddress = connectDeviceInformation.address
            }

            //刷新本地设备信息缓存
            igpService?.refreshDeviceInfoListLocalCache()
        }

        result.onSuccess {
            // Clearing the flag makes later calls skip the image lookup and list registration, and
            // makes pb failures non-fatal.
            dbmHandler.isFirstConnection = false
            LogUtils.d("请求设备功能pb且保存到本地 成功")
            LogUtils.d("小澈手表同步数据 请求设备功能pb成功 开始同步数据")
            // A new WatchSyncDataHelper is created for each successful pb step, so every connect
            // event that gets here starts a sync.
            WatchSyncDataHelper().startSync(dbmHandler)
            dbmHandler.handlerMainScope.launch {
                dbmHandler.igpService?.refreshBleManagerHandlerListLiveData()
            }
            LogUtils.d("请求设备功能pb且保存到本地 成功 end")
        }

        result.exceptionOrNull()?.let {
            LogUtils.d("请求设备功能pb且保存到本地 失败 = ${it.stackTraceToString()}")
        }

        // false if any step in the block threw; the success actions above are then skipped.
        return result.isSuccess
    }

    /**
     * 请求设备功能 pb 并刷新设备信息
     */
    private suspend fun refreshDeviceInfoData(
        dbmHandler: DeviceBleManagerHandler,
        scannedDevice: ScannedDevice,
        versionCode: Int
    ) {
        kotlin.runCatching {
            // The version is sent as a decimal string, e.g. versionCode 0 becomes "0".
            val response = NewApiService.instance.getDeviceDetailsInfoSuspend(
                scannedDevice.address.orEmpty(),
                scannedDevice.deviceName,
                versionCode.toString()
            )
            // A missing pb payload throws. It is caught below, and deviceInfo is left unchanged;
            // on a first connection it is thrown on, so the read counts as failed.
            val pbData = response.body()?.data?.data ?: throw Exception("请求设备功能pb 失败")
            // The payload is Base64 text parsed as DeviceInformation.DeviceInfo; a decode or parse
            // error takes the same catch path as a missing payload.
            val pbInfo = DeviceInformation.DeviceInfo.parseFrom(Base64.decode(pbData, Base64.DEFAULT))
            LogUtils.d("请求设备功能pb 成功 pbInfo = $pbInfo")

            // A null deviceInfo stays null, since nothing is built from the pb alone. The
            // positional copy writes scannedDevice.address into two slots and stores the raw
            // Base64 pbData itself.
            dbmHandler.deviceInfo = dbmHandler.deviceInfo?.let { deviceInfo ->
                val devName = pbInfo.devName
                val devCustomName = pbInfo.devCustomName
                //已有图片时保留，否则使用 pb 中的图片
                val bigImageUrl = dbmHandler.deviceInfo?.bigImageUrl ?: kotlin.runCatching {
                    // Takes the first image of the wanted type; with none, index 0 throws and
                    // runCatching turns it into null.
                    pbInfo.deviceImageList.filter {
                        it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG
                    }[0].url
                }.getOrNull()
                val smallImageUrl = dbmHandler.deviceInfo?.smallImageUrl ?: kotlin.runCatching {
                    pbInfo.deviceImageList.filter {
                        it?.imageType == DeviceInformation.DeviceImage.ImageType.SMALL
                    }[0].url
                }.getOrNull()

                //未列出的字段保持不变
                deviceInfo.copy(
                    deviceInfo.component1(),
                    pbInfo.isAccessory,
                    deviceInfo.component3(),
                    devName,
                    pbInfo.generation,
                    devCustomName,
                    scannedDevice.address,
                    deviceInfo.component8(),
                    versionCode,
                    scannedDevice.address,
                    smallImageUrl,
                    bigImageUrl,
                    scannedDevice.dfuImageUrl,
                    pbData,
                    deviceInfo.component15(),
                    deviceInfo.component16(),
                    pbInfo.isShowRecommendDevice
                )
            }
        }.onSuccess {
            LogUtils.d("请求设备功能pb 成功")
        }.exceptionOrNull()?.let {
            LogUtils.d("请求设备功能pb 失败 = ${it.stackTraceToString()}")
            if (dbmHandler.isFirstConnection) throw it
        }

        LogUtils.d("dbmHandler.deviceInfo = ${dbmHandler.deviceInfo}")
    }



    /**
     * Disconnects without removing the bind; the disconnect result is ignored and the handler info
     * is cleared either way.
     */
    suspend fun disconnectAndRemoveHandler(dbmHandler: DeviceBleManagerHandler) {
        //断开手表
        disconnect(dbmHandler.creekManager)
        dbmHandler.clearDeviceInfo()
    }

    /**
     * 断开设备
     */
    suspend fun disconnectWatch(dbmHandler: DeviceBleManagerHandler): Boolean {
        return kotlin.runCatching {

            // creekManager stays null until a connect flow has assigned it.
            val creekManager = dbmHandler.creekManager ?: return false

            //断开设备
            val disconnectSuccess = removeBind(creekManager, dbmHandler.deviceInfo?.copy()?.address, 90000) ?: false
            if (disconnectSuccess) {

                //清除 或者 刷新 手表 同步的 本地缓存
                val clearResult = dbmHandler.clearOrRefreshLocalCache()
                if (clearResult != null) {
                    LogUtils.d("----断开设备---- 清除 or 刷新本地缓存 = $clearResult")
                }


                dbmHandler.clearDeviceInfo()
                // runCatching is inline, so these returns leave disconnectWatch directly;
                // getOrDefault(false) applies only when something throws.
                return true
            }

            return false
        }.getOrDefault(false)
    }

    /**
     * 获取设备信息
     */
    suspend fun getDeviceInformation() = withTimeoutOrNull(6000) {
        // null when no answer arrives within 6 s.
        awaitDeviceInformation()
    }


    /**
     * 检查日志文件
     */
    fun checkLogFile() {
        // Does nothing when the plugin channel is null; no reply is awaited.
        CreekPlugin.sInstance.channel?.invokeMethod("checkLogFile", "")
    }

    /**
     * 绑定设备
     */
    private suspend fun bindDevice(
        creekManager: CreekManager?,
        address: String?,
        bindMethod: Enums.bind_method = Enums.bind_method.BIND_NORMAL,
        code: String? = null
    ) = withTimeoutOrNull(12 * 1000) {
        // With a null creekManager the block returns false at once.
        BindDeviceBlock(bindMethod, code, creekManager, address)()
    }

    /**
     * 获取蓝牙状态
     */
    suspend fun getBtState() = withTimeoutOrNull(8000) {
        awaitBtState()
    }


    /**
     * 连接
     */
    suspend fun connect(creekManager: CreekManager?, address: String) =
        withTimeoutOrNull(12 * 1000) {
            // The isActive check ignores a callback that comes after the timeout cancelled the
            // wait, or a second callback, since resuming twice throws IllegalStateException.
            suspendCancellableCoroutine<Boolean> { continuation ->
                CreekManager.sInstance.connect(address) { success ->
                    if (continuation.isActive) continuation.resume(success)
                }
            }
        }

    /**
     * 断开连接
     */
    suspend fun disconnect(creekManager: CreekManager?) = withTimeoutOrNull(6000) {
        // null when the disconnect does not finish within 6 s.
        DisconnectBlock()()
    }

    /**
     * 移除绑定
     */
    private suspend fun removeBind(creekManager: CreekManager?, address: String?, timeOut:Long = 6000) = withTimeoutOrNull(timeOut) {
        // timeOut is in milliseconds; disconnectWatch passes 90000.
        removeBindAwait(creekManager, address)
    }


    /**
     * 切换设备
     */
    suspend fun inTransitionDevice(id: String) = withTimeoutOrNull(8000) {
        // Same single-resume guard as connect; null after 8 s.
        suspendCancellableCoroutine<Boolean> { continuation ->
            CreekManager.sInstance.inTransitionDevice(id) { success ->
                if (continuation.isActive) continuation.resume(success)
            }
        }
    }

    /**
     *扫描设备
     */
    suspend fun scanThatDevice(address: String) = withTimeoutOrNull(6000) {
        // reconnect and connectWatch only log or ignore this result, so null here does not stop
        // them.
        scanThatDeviceAwait(address)
    }


    /**
     * 获取绑定列表
     */
    suspend fun getBindDevice() = withTimeoutOrNull(6000) {
        // null after 6 s, which reconnect treats the same as a list with no lastBind entry.
        suspendCancellableCoroutine<List<ScanDeviceModel>> { continuation ->
            CreekManager.sInstance.getBindDevice { list ->
                if (continuation.isActive) continuation.resume(list)
            }
        }
    }


    /****************************************************固件升级*************************************************************/

    /**
     * 固件升级
     */
    suspend fun firmwareUpgrade(
        fileName: String, fileData: IntArray,
        onProgressChange: (Int) -> Unit
    ) = suspendCancellableCoroutine<Boolean> { continuation ->

        CreekManager.sInstance.upload(
            fileName,
            fileData,
            { progress -> onProgressChange(progress) },
            { if (continuation.isActive) continuation.resume(true) },
            { _, _ -> if (continuation.isActive) continuation.resume(false) }
        )
    }


}
