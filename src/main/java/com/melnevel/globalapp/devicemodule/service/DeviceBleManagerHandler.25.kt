package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Media
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_FILE_TYPE
import com.melnevel.blelib.bean.RoutePlan.ROUTE_TURN_PROMPT
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.music.IgsMediaControllerUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.bluetooth.MyBluetoothUtils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Wires the BLE manager's connection, bonding and device-request callbacks to app actions for one
 * device. It reports progress through connectCallBack and the service's list refresh.
 */
class DeviceBleManagerHandler {

    companion object {
        /** 路线规划文件类型 对应的 文件文件夹名称 */
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf<ROUTE_PLAN_FILE_TYPE, String> (
            ROUTE_PLAN_FILE_TYPE.FIT to "fit",
            ROUTE_PLAN_FILE_TYPE.GPX to "gpx",
            ROUTE_PLAN_FILE_TYPE.TRC to "trc",
            ROUTE_PLAN_FILE_TYPE.CRS to "crs",
        )
    }

    private val _firmwareNeedUpdate = MutableLiveData<Boolean>()
    val firmwareNeedUpdate : LiveData<Boolean> get() = _firmwareNeedUpdate

    @Volatile
    var deviceInfo: ScannedDevice? = null
    var connectCallBack: ((StateDuringConnection) -> Unit)? = null

    //是否正在跑 app内部计时
    private var isRunning = false

    //是否重连
    var isReconnect = false

    //是否是首次连接
    var isFirstConnection = false

    //群组跟踪 数据传输 send 线程
    private var groupTrackJob: Thread? = null

    var igpService: IGPDeviceService? = null
    var manager: IGPDeviceManager? = null

    /**
     * Every device callback below launches on this scope. It must be initialised before the first
     * callback fires, or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var handlerMainScope: CoroutineScope

    /**
     * Registers every observer and device listener on manager. Requires manager to be non-null and
     * handlerMainScope to be initialised.
     */
    @SuppressLint("MissingPermission")
    fun initObserver() {
        manager?.setConnectionObserver(object : ConnectionObserver {
            override fun onDeviceConnected(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnected 连接成功")
                setDeviceConnectStatus(ConnectStatus.DeviceConnected)
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnecting 连接中")
                setDeviceConnectStatus(ConnectStatus.DeviceConnecting)
                connectCallBack?.invoke(StateDuringConnection.DeviceConnecting)
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }

            @SuppressLint("TimberArgCount")
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceDisconnected  reason=$reason")
                setDeviceConnectStatus(ConnectStatus.DeviceDisconnected)
                connectCallBack?.invoke(StateDuringConnection.DeviceDisconnected)
                // postValue is used because this callback may not run on the main thread.
                _firmwareNeedUpdate.postValue(false)

                // The manager is closed before any reconnect is attempted, so a reconnect starts
                // from a closed connection.
                manager?.close()
                igpService?.stopForeground(true)


                LogUtils.d(
                    "device status 重连设备 deviceInfo == null  ${deviceInfo == null}" +
                            "      app在前台 ${AppUtils.isAppForeground()}"
                )

                // A disconnect only triggers a reconnect when it was not a clean GATT_SUCCESS
                // close and deviceInfo is still set. Clearing deviceInfo before disconnecting is
                // therefore what stops the handler from reconnecting.
                if (reason != GATT_SUCCESS && deviceInfo != null) {
                    reconnectDeviceAfterDeviceDisconnected()
                }
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }

            // Only the reference to the group-track thread is cleared here, and the running flag
            // is reset.
            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceDisconnecting 断开中...")
                isRunning = false
                groupTrackJob = null
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceFailedToConnect 连接失败  reason=$reason")
                setDeviceConnectStatus(ConnectStatus.DeviceFailedToConnect)
                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                manager?.close()
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }

            @SuppressLint("TimberArgCount")
            override fun onDeviceReady(device: BluetoothDevice) {

                LogUtils.d(
                    "reportConnectData:---是否是首次连接--- " +
                            "isFirstConnection= ${isFirstConnection}, isReconnect= $isReconnect,"
                )
                // BluetoothDevice.bondState requires BLUETOOTH_CONNECT on Android 12 and later, so
                // it is only read when that permission is granted. The values read here are only
                // logged.
                if (XXPermissions.isGranted(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT)) {
                    val bondState = device.bondState
                    // The fallback of 1 affects only this log line. The branching below uses the
                    // real generation.
                    val generation: Int = deviceInfo?.generation ?: 1
                    LogUtils.d("设备连接状态=  onDeviceReady $generation  bondState=${bondState}")
                }

                setDeviceConnectStatus(ConnectStatus.DeviceReady)
                // A device that becomes ready with no deviceInfo is disconnected at once. Because
                // deviceInfo is null, the resulting onDeviceDisconnected will not start a
                // reconnect.
                if (deviceInfo == null) {
                    LogUtils.d("onDeviceReady  deviceInfo == null")
                    manager?.disconnect()?.enqueue()
                    return
                }

                // A missing generation ends setup here, after the status was already set to
                // DeviceReady. The list refresh at the end of this method is also skipped.
                if (deviceInfo?.generation == null) {
                    return
                }
                if (DeviceConstant.isIGSBG2(deviceInfo?.deviceName)) {
                    MelnevelApp.igpDeviceService?.initMusicControl()
                }
                //先判断设备 一代、二代
                if (deviceInfo?.generation != 1) {
                    LogUtils.d("--------generation = ${deviceInfo?.generation}, isAccessory = ${deviceInfo?.isAccessory}")
                    //连接两块表 以及蓝牙豆 的处理方式
                    if (deviceInfo?.generation == 4 && deviceInfo?.isAccessory == true) {
                        afterDeviceReadyFor4Accessories()
                    } else {

                        val connectMode = deviceInfo?.connectionMode
                        LogUtils.d("--连接相关-- 连接模式 = $connectMode")

                        // Not-bound, bind and verification-code modes each run a different setup
                        // after the device is ready.
                        if (connectMode == ConnectMode.NotBound.model) {
                            //连接未绑定
                            afterDeviceReadyForNotBound(device)
                        } else if (connectMode == ConnectMode.BindMode.model) {
                            //连接绑定模式
                            LogUtils.d(
                                "Mobile info  = " +
                                        Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL
                            )
                            val isRedmi =
                                (RomUtils.isXiaomi() && (Build.BRAND.contains(
                                    "Redmi",
                                    true
                                ) || Build.MODEL.contains(
                                    "Redmi",
                                    true
                                )))
                            val isHonor =
                                Build.MANUFACTURER.contains("honor", true) || Build.MODEL.contains(
                                    "honor",
                                    true
                                )
                            LogUtils.e("Mobile info   isRedmi = ${isRedmi}, isHonor = ${isHonor}")

                            // Redmi phones in bind mode take the not-bound flow instead. The early
                            // return also skips the list refresh below.
                            if (isRedmi) {
                                afterDeviceReadyForNotBound(device)
                                return
                            } else {
                                afterDeviceReadyForBindDevice(device)
                            }
                        } else if (connectMode == ConnectMode.VerificationCode.model) {
                            //验证码模式
                            afterDeviceReadyForVerificationCode(device)
                        } else {
                            // Any connection mode not matched above falls back to the bind flow.
                            afterDeviceReadyForBindDevice(device)
                        }
                    }

                } else {
                    //设备 代数 generation==1，
                    afterDeviceReadyFor1deviceOr1Accessories()
                }
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }
        })

        // Unlike the calls above, this dereference throws if manager is null. So initObserver must
        // only be called once manager has been assigned.
        manager!!.setBondingObserver(object : BondingObserver {
            override fun onBonded(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBonded 绑定成功  isOnDeviceReady=${manager?.isReady}")
                connectCallBack?.invoke(StateDuringConnection.Bonded)
                // afterBind runs only if the manager is already ready. A bond that completes
                // before onDeviceReady does nothing further in this callback.
                manager?.takeIf(IGPDeviceManager::isReady)?.let { afterBind(device) }
            }

            override fun onBondingFailed(device: BluetoothDevice) {
                LogUtils.e("设备连接状态=  onBondingFailed 绑定失败")
                setDeviceConnectStatus(ConnectStatus.BondingFailed)
                connectCallBack?.invoke(StateDuringConnection.BondingFailed)
                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "失败 onBondingFailed")
                ConnectDataCollection.reportConnectData(connectLog)
            }

            override fun onBondingRequired(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBondingRequired 绑定请求")
                connectCallBack?.invoke(StateDuringConnection.BondingRequired)
            }
        })

        manager?.setOnCyclingStatusChange {
            LogUtils.d("9999999---   设备状态改变 $it")
            // IDLE means the ride has finished. An automatic activity sync starts unless one is
            // already running, and any group tracking is cancelled before the start check further
            // down.
            if (it == CyclingStatus.IDLE) {
                //骑行完成后,开始同步活动
                if (isAutoSyncActivity() && !isSynchronizingActivity()) {
                    LogUtils.d("fetchDeviceData---  当骑行完成后 ,开始同步活动")
                    fetchDeviceData()
                }
                if (haveGroupTrackInformation()) {
                    cancelGroupTrack()
                }
            }
            // "== true" treats a missing devPbBean or function list as having no broadcast module.
            val hasBroadcast = deviceInfo?.devPbBean
                ?.functionTypeListList
                ?.contains(DeviceInformation.FunctionType.BROADCAST_MODULE) == true // 获取对侧的功能类型

            if (hasBroadcast) {
                manager?.readDeviceStatus()
                    ?.enqueue(ReadDeviceStatusCallback(this@DeviceBleManagerHandler))
            }
            // This runs on every cycling status change, including IDLE after the cancel above,
            // whenever group track information is present.
            if (haveGroupTrackInformation()) {
                startGroupTrack()
            }
        }
        manager?.setOnNeedWeather {
            LogUtils.d("请求天气 ->   设备需要天气")
            handlerMainScope.launch {
                SendWeatherRequest(this@DeviceBleManagerHandler)
            }
        }
        /**
         * 开始星历的接收并下发
         * 需要设置[setOnNeedEphemeris]监听
         */
        manager?.setOnNeedEphemeris {
            LogUtils.d("9999999---   设备需要星历")
            // Ephemeris work runs on Dispatchers.IO, while the other device requests use
            // handlerMainScope's own dispatcher.
            handlerMainScope.launch(Dispatchers.IO) {
                SendEphemerisRequest(this@DeviceBleManagerHandler)
            }
        }
        /**
         *
         * 需要设置[setOnTimeCalibration]监听
         */
        manager?.setOnTimeCalibration {
            LogUtils.d("时间校准-> 设备需要时间校准")
            handlerMainScope.launch {
                SendTimeCalibration(this@DeviceBleManagerHandler)
            }
        }
        /**
         * 推送用户信息
         */
        manager?.setOnDeviceUserInformationChange {
            LogUtils.d("收到外设主动发送的信息---   码表修改了用户配置信息")
            handlerMainScope.launch {
                SendUserInformationUpdate(this@DeviceBleManagerHandler)
            }
        }

        manager?.setOnHrSportModeChange(HrSportModeChangeCallback)

        manager?.setOnDeviceNeedUpdateSegment {
            handlerMainScope.launch {
                SendSegmentUpdate(this@DeviceBleManagerHandler)
            }

        }
        /**
         * 监听训练计划完成
         */
        manager?.trainPlanDelegate?.setOnTrainPlanFinishListener { l: Long? ->
            MainScope().launch {
                TrainPlanFinished(this@DeviceBleManagerHandler,l)
            }
        }

        /** 设备需要 转向的语音提示  中文或其它语言的转向提示内容下发移动端 由移动端进行语音播放  */
        manager?.setOnRouteTurnPrompt { prompt, distanceInt ->
            var speakText: String? = null
            val context = Utils.getApp()
            // 提示编号归并：0、7 -> 0，8、15 -> 8，其它保持不变
            val promptNumber =
                when (prompt.number) {
                    15, 8 -> 8
                    7, 0 -> 0
                    else -> prompt.number
                }

            // Prompts not listed here leave speakText null, and that null is still passed on when
            // a headset or speaker is connected.
            when (prompt) {
                // Left and right roundabouts share one string. So do the two "about to enter
                // roundabout" prompts below.
                ROUTE_TURN_PROMPT.enumNAVI_TRUN_LEFT_ROUND -> { // 左向环岛
                    speakText = context.getString(R.string.turn_around)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_SHARPLY -> { // 向左急转弯 [左後]
                    speakText = context.getString(R.string.riding_to_the_left_rear)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_NORMALLY -> {// 向左转弯 [左方]
                    speakText = context.getString(R.string.blm_turn_left)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_FRONT -> {// 向左前方转弯 [左前]
                    speakText = context.getString(R.string.ride_ahead_to_the_left)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_FRONT -> {// 向右前方转弯 [右前]
                    speakText = context.getString(R.string.cycling_to_the_right_ahead)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_NORMALLY -> { // 向右转弯 [右方]
                    speakText = context.getString(R.string.blm_turn_right)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_SHARPLY -> { // 向右急转弯 [右後]
                    speakText = context.getString(R.string.riding_to_the_right_rear)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TRUN_RIGHT_ROUND -> { // 右向环岛
                    speakText = context.getString(R.string.turn_around)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TRUN_LEFT_ROUND_AT_ONCE -> {// 准备进入左向环岛
                    speakText = context.getString(R.string.we_are_about_to_make)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_AT_ONCE -> {// 靠左前方道路行驶 | 准备
                    speakText = context.getString(R.string.riding_towards_the_left_and)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE -> {// 左转 | 准备
                    speakText = context.getString(R.string.about_to_turn_left)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_LEFT_FRONT_AT_ONCE -> {// 向左前方转弯 [左前]
                    speakText = context.getString(R.string.about_to_ride_front_left)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_FRONT_AT_ONCE -> {// 向右前方转弯 [右前]
                    speakText = context.getString(R.string.about_to_ride_front_right)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE -> {// 准备右转
                    speakText = context.getString(R.string.about_to_turn_right)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TURN_RIGHT_AT_ONCE -> {// 靠右前方道路行驶 | 准备
                    speakText = context.getString(R.string.riding_towards_the_right_and)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE -> {// 准备进入右向环岛
                    speakText = context.getString(R.string.we_are_about_to_make)
                }

                ROUTE_TURN_PROMPT.enumNAVI_TRUN_WINDING -> { // 迂回路段
                    speakText = context.getString(R.string.continuous_turns_ahead_please_pay)
                }

                ROUTE_TURN_PROMPT.enumNAVI_START_NAVIGATION -> {// 导航已开启
                    speakText = context.getString(R.string.navigation_has_been_enabled_for)
                }

                ROUTE_TURN_PROMPT.enumNAVI_YAW -> {// 你已经偏航
                    speakText = context.getString(R.string.you_have_deviated)
                }

                ROUTE_TURN_PROMPT.enumNAVI_YAW_ANT_RENAVI -> {// 你已经偏航 | 已经重新规划线路
                    speakText = context.getString(R.string.we_have_re_planned_the)
                }

                ROUTE_TURN_PROMPT.enumNAVI_YAW_RECOVERY -> {// 您已恢复到路线上 | 正在导航
                    speakText = context.getString(R.string.navigation_restored)
                }

                ROUTE_TURN_PROMPT.enumNAVI_NAVIGATION_END -> {// 导航结束
                    speakText = context.getString(R.string.navigation_ended)
                }

                else -> {
                    LogUtils.d("语音导航-> 未知")
                }
            }

            LogUtils.d("语音导航-> speakText = $speakText, prompt = $prompt, distance = $distanceInt")
            MyBluetoothUtils.isBluetoothHeadsetOrSpeakerConnected(Utils.getApp()) { isConnected ->
                if (isConnected) {
                    igpService?.onBluetoothConnected(context, speakText)
                } else {
                    igpService?.onNeitherConnected(context, promptNumber)
                }
            }
        }

        //监听音乐控制状态
        manager?.musicControlDelegate?.setMusicControllerListener { cmd, volumeStep ->
            val hasPermission =
                CommonUtils.isNotificationListenerEnabled(Utils.getApp())

            LogUtils.d("音乐控制-> $cmd, volumeStep = $volumeStep, hasPermission = $hasPermission")

            // Without notification listener access the device is told so, and no media command is
            // executed.
            if (!hasPermission) {
                // 没有通知权限则告知设备没有通知权限
                IgsMediaControllerUtils.tellDeviceNoNotificationPermissionForBg2()
                return@setMusicControllerListener
            }

            // Commands are dropped without logging while the service or its media controller is
            // absent.
            val controller = igpService?.igsMediaControllerUtils ?: return@setMusicControllerListener
            when (cmd) {
                Media.REMOTE_CMD.PLAY -> {
                    controller.playMusic()
                }

                Media.REMOTE_CMD.PAUSE -> {
                    controller.pauseMusic()
                }

                Media.REMOTE_CMD.TOGGLE_PLAY_PAUSE -> {
                    controller.togglePlayPause()
                }

                Media.REMOTE_CMD.NEXT_TRACK -> {
                    controller.nextSong()
                }

                Media.REMOTE_CMD.PREVIOUS_TRACK -> {
                    controller.previousSong()
                }

                Media.REMOTE_CMD.VOLUME_UP -> {
                    //音量增加
                    val step = volumeStep ?: 1
                    // A step of 1, or a null volumeStep, nudges the volume one notch. Any other
                    // step is passed to setVolume directly: volumeStep 3 gives setVolume(3) here
                    // and setVolume(-3) for VOLUME_DOWN.
                    if (step == 1) {
                        controller.raiseVolume()
                    } else {
                        controller.setVolume(step)
                    }
                }

                Media.REMOTE_CMD.VOLUME_DOWN -> {
                    //音量减小
                    val step = volumeStep ?: 1
                    if (step == 1) {
                        controller.lowerVolume()
                    } else {
                        controller.setVolume(-step)
                    }
                }

                else -> {
                    LogUtils.d("音乐控制-> 未知")
                }
            }
        }

    }


}
