/*
 * Connects app code to a cycling device over BLE. One manager owns the notification handlers for
 * every channel, three per-channel command queues and a set of lazily built feature delegates;
 * most public methods just forward to one of those delegates. initCharacteristic runs from the
 * GATT callback's initialize and registers handlers on channels 1 to 4 and on the battery-level,
 * heart-rate and CSC measurement characteristics. Data-channel frames go to the head command of
 * the matching queue. Control-channel frames either raise device-initiated callbacks or are
 * offered to every queue head. Outgoing commands leave through send or sendAfterRequestMtu, which
 * split the payload into packets and, for generation 2 and 3 devices, follow it with a
 * confirmation frame on the control channel; when iGPDeviceType is null, generation checks match
 * nothing and device-name checks receive null.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.content.Context
import android.os.Build

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.ble.LibFitSingleton
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Common.file_list_get_message
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.Config.LANGUAGE_TYPE
import com.melnevel.blelib.bean.Config.alarm_msg
import com.melnevel.blelib.bean.Config.auto_set_msg
import com.melnevel.blelib.bean.Config.backlight_msg
import com.melnevel.blelib.bean.Config.bike_msg
import com.melnevel.blelib.bean.Config.cur_page_status_msg
import com.melnevel.blelib.bean.Config.key_set_msg
import com.melnevel.blelib.bean.Config.lap_msg
import com.melnevel.blelib.bean.Config.page_msg
import com.melnevel.blelib.bean.Config.sound_set_msg
import com.melnevel.blelib.bean.Config.unit_msg
import com.melnevel.blelib.bean.Config.user_data_msg
import com.melnevel.blelib.bean.CyclingData
import com.melnevel.blelib.bean.DeleteRouteBean
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.blelib.bean.Factory.control_message
import com.melnevel.blelib.bean.Factory.filter_message
import com.melnevel.blelib.bean.Factory.gps_coordinate_message
import com.melnevel.blelib.bean.Factory.gps_gnss_message
import com.melnevel.blelib.bean.Factory.power_save_message
import com.melnevel.blelib.bean.Factory.rtc_message
import com.melnevel.blelib.bean.Factory.sim_fit_message
import com.melnevel.blelib.bean.Factory.sun_time_message
import com.melnevel.blelib.bean.FirmwareData
import com.melnevel.blelib.bean.GroupRide
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.bean.LanguagePack
import com.melnevel.blelib.bean.Log
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.bean.MapNew
import com.melnevel.blelib.bean.Media
import com.melnevel.blelib.bean.PeripheralCommon
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.blelib.bean.PeripheralRadar
import com.melnevel.blelib.bean.RealTimeTrace
import com.melnevel.blelib.bean.RouteBook
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.RoutePlan.route_plan_data_msg
import com.melnevel.blelib.bean.SendRoutePlanFileBean
import com.melnevel.blelib.bean.Sensor
import com.melnevel.blelib.bean.Sensor.sensor_data_message
import com.melnevel.blelib.bean.SyncActivityBean
import com.melnevel.blelib.bean.TeamInfo.team_info_data_msg
import com.melnevel.blelib.bean.TeamInformationBean
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.bean.Theme.theme_infor_msg
import com.melnevel.blelib.bean.TrainPlan
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.Training.training_list_message
import com.melnevel.blelib.bean.Training.training_message
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.blelib.bean.WiFiData
import com.melnevel.blelib.bean.Wifi
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.device.IGPDevice
import com.melnevel.blelib.devicemanager.AccessoriesFactoryDelegate
import com.melnevel.blelib.devicemanager.AccessoriesLight2Delegate
import com.melnevel.blelib.devicemanager.AccessoriesLightDelegate
import com.melnevel.blelib.devicemanager.ConfigurationDelegate
import com.melnevel.blelib.devicemanager.DeviceCloudSync
import com.melnevel.blelib.devicemanager.ElectronicRoadBookDelegate
import com.melnevel.blelib.devicemanager.FactorySettingsDelegate
import com.melnevel.blelib.devicemanager.FirmwareUpdateDelegate
import com.melnevel.blelib.devicemanager.GroupRidingDelegate
import com.melnevel.blelib.devicemanager.LanguagePackDelegate
import com.melnevel.blelib.devicemanager.MapDelegate
import com.melnevel.blelib.devicemanager.MusicControlDelegate
import com.melnevel.blelib.devicemanager.NewWiFiDelegate
import com.melnevel.blelib.devicemanager.NotificationDelegate
import com.melnevel.blelib.devicemanager.OtherDelegate
import com.melnevel.blelib.devicemanager.PairBindingDelegate
import com.melnevel.blelib.devicemanager.RoutePlanningDelegate
import com.melnevel.blelib.devicemanager.SensorDelegate
import com.melnevel.blelib.devicemanager.StageDelegate
import com.melnevel.blelib.devicemanager.SyncActivityDelegate
import com.melnevel.blelib.devicemanager.ThemeDelegate
import com.melnevel.blelib.devicemanager.TrainPlanDelegate
import com.melnevel.blelib.devicemanager.TrainingDelegate
import com.melnevel.blelib.devicemanager.WiFiDelegate
import com.melnevel.blelib.manager.CSCManager
import com.melnevel.blelib.manager.LoggerCallBack
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.blelib.pbfactory.RealTimeTraceServiceFactory
import com.melnevel.blelib.pbfactory.TeamInformationServiceFactory
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.CRC8
import com.melnevel.blelib.utils.Command
import com.melnevel.blelib.utils.ReceivedDeviceDataCommand
import com.melnevel.blelib.utils.StringUtils
import com.swallowsonny.convertextlibrary.readUInt16BE
import com.swallowsonny.convertextlibrary.readUInt16LE
import com.swallowsonny.convertextlibrary.readUInt32LE
import com.swallowsonny.convertextlibrary.readUInt8
import com.swallowsonny.convertextlibrary.toHexString

import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * 设备命令管理类
 *
 * 此类负责对接APP层和设备层，管理与自行车设备的蓝牙通信连接，包括向设备发送指令、从设备接收数据、处理设备状态等等。
 * 拓展、维护该类的功能时，一般按照以下步骤：
 * 1. 先确认是哪一种功能部分
 * 2. 再确认是否可以归类为在某个委托代理类
 * 3. 确认无误后，再在对应的委托代理类编写代码
 * 4. 最后在此类中调用具体的委托代理类即可
 *
 * @property iGPDeviceType 当前连接IGP设备类型，如果设备尚未连接，返回null
 * @property channel3ReceivedDeviceDataCommand 用于处理第3连接通道的数据接收和解析
 * @property configurationDelegate 配置管理代理，负责处理设备配置相关操作，如读取和写入配置信息、添加和删除单车与骑行模式等。
 * @property syncActivityDelegate 活动同步代理，负责处理活动数据同步相关操作，如读取活动列表、删除活动文件等。
 * @property routePlanningDelegate 路线规划代理，负责处理骑行路线规划相关操作，如读取和发送路线计划文件。
 * @property trainingDelegate 训练管理代理，负责处理骑行训练相关操作，如读取和发送训练计划。
 * @property sensorDelegate 传感器管理代理，负责处理传感器连接和校准相关操作。
 * @property notificationDelegate 通知管理代理，负责处理消息通知和配对码发送相关操作。
 * @property themeDelegate 主题管理代理，负责处理设备主题相关操作。
 * @property wifiDelegate Wi-Fi管理代理，负责处理Wi-Fi状态管理和数据上传等操作。
 * @property firmwareUpdateDelegate 固件更新代理，负责处理设备固件升级相关操作。
 * @property mapDelegate 地图管理代理，负责处理地图文件发送相关操作。
 * @property pairBindingDelegate 配对绑定代理，负责处理设备配对绑定相关操作。
 * @property factorySettingsDelegate 出厂设置代理，负责处理设备出厂设置相关操作。
 * @property electronicRoadBookDelegate 电子路书代理，负责处理电子路书文件操作。
 * @property languagePackDelegate 语言包管理代理，负责处理设备语言设置相关操作。
 * @property otherDelegate 其他功能代理，负责处理日志获取、团队信息发送和系统状态读取等杂项操作。
 * @property accessoriesLightDelegate 配件灯光代理1，负责处理第一代配件灯光相关操作。
 * @property accessoriesLight2Delegate 配件灯光代理2，负责处理第二代配件灯光相关操作。
 * @property accessoriesFactoryDelegate 配件出厂管理代理，负责处理配件出厂模式相关操作。
 * @property stageDelegate 阶段管理代理，负责处理骑行阶段相关操作。
 * @property trainPlanDelegate 训练计划代理，负责处理训练计划相关操作。
 * @property newWiFiDelegate 新Wi-Fi代理，负责处理新Wi-Fi配置相关操作。
 * @property deviceCloudSync 设备云同步代理，负责处理设备与云端同步相关操作。
 * @property groupRidingDelegate 团队骑行代理，负责处理团队骑行相关操作。
 * @property musicControlDelegate 我在听代理，负责处理设备音乐控制相关操作。
 * @property firstQueue 第一通道命令队列
 * @property thirdQueue 第三通道命令队列
 * @property fourthQueue 第四通道命令队列
 * @property onTimeCalibration 时间校准回调，硬件请求系统时间时触发，APP需要同步系统时间到硬件上
 * @property onNeedWeather 需要发送Weather数据到硬件，APP层需要在此回调中发送Weather数据
 * @property onNeedEphemeris 需要发送Ephemeris数据到硬件，APP层需要在此回调发送Ephemeris数据
 * @property onDeviceUserInformationChange 设备用户信息改变回调
 * @property onDeviceNeedUpdateSegment 课程分段改变回调，APP层需要在此回调中发送分段信息
 * @property onCyclingStatusChange 骑行状态改变回调，包括开始、空闲、暂停
 * @property onHrSportModeChange 心率运动模式改变回调
 * @property onSensorPowerCalibrationValue 传感器功率校准值回调，APP层可以在此回调中获取功率校准值
 * @property onRouteTurnPrompt 路线转弯时的提示回调，APP层可以在此回调中获取转弯动作和距离信息
 * @property onReceivedHR40Data HR40数据接收回调，用于处理接收到的HR模块数值
 * @property onReceivedRadarDetectionData 接收到雷达检测数据回调
 * @property onReceivedRadarAccelerometer 接收到雷达加速度数据回调
 * @property mDeviceName 获取当前连接的设备名称，用于识别设备类型和功能
 */
class IGPDeviceManager(context: Context) : CSCManager(context) {

    companion object {
        /**
         * Length in milliseconds of the sleep request that onControlChannelEnabled enqueues once
         * control-channel notifications are on. Requests enqueued after that sleep wait behind it,
         * so commands queued right after connection reach the device no sooner than 500 ms later.
         */
        private const val START_DELAY_TIME = 500L // 通道激活后和发送命令之间的间隔

        /** 通过 DFU 升级固件 */
        @Deprecated("废弃了")
        fun upgradeByDFU(
            context: Context,
            filePath: String,
            service: Class<out DfuBaseService>,
            dfuProgressListener: DfuProgressListener? = null,
            name: String = "",
            address: String = ""
        ) {
            // The progress listener is registered before the service starts, so progress events
            // from the very start are delivered; a null listener means no progress is reported.
            // unregisterProgressListener removes the same object again.
            if (dfuProgressListener != null) {
                DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)
            }
            // Notification channels only exist from API 26 (Android O), so the channel is created
            // there and skipped on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(context.applicationContext)
            }
            // Starts DFU for the given address with the zip at filePath. DFU is forced, the
            // experimental buttonless service is allowed under secure DFU, packet receipt
            // notifications are off, up to 3 retries are made and the service's own notification
            // is disabled. The call only starts the service; results arrive solely through the
            // progress listener.
            DfuServiceInitiator(address).setZip(filePath).setForceDfu(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setPacketsReceiptNotificationsEnabled(false).setNumberOfRetries(3).setDisableNotification(true)
                .start(context, service)
        }
    }

    /** 获取设备类型 */
    var iGPDeviceType: IGPDevice? = null

    /**
     * Runs once per constructed manager. It initialises the decoder held by the shared
     * LibFitSingleton before any notification handler is registered, so the decoder is ready
     * before the first frame arrives.
     */
    init {
        LibFitSingleton.getInstance().initDecoder()
    }

    /** 设备相关回调 */
    /** 硬件需要系统时间 */
    var onTimeCalibration: (() -> Unit)? = null

    /** 硬件需要Weather数据 */
    var onNeedWeather: (() -> Unit)? = null

    /** 硬件需要Ephemeris数据 */
    var onNeedEphemeris: (() -> Unit)? = null

    /** 骑行状态通知 */
    var onCyclingStatusChange: ((CyclingStatus) -> Unit)? = null

    /** 设备用户信息改变 */
    var onDeviceUserInformationChange: (() -> Unit)? = null

    /** 分段改变回调 */
    var onDeviceNeedUpdateSegment: (() -> Unit)? = null

    /** 心率运动模式切换回调 */
    var onHrSportModeChange: (() -> Unit)? = null

    /** 功率校准结果回调 */
    var onSensorPowerCalibrationValue: ((Int?) -> Unit)? = null

    /** 路线提示回调 */
    var onRouteTurnPrompt: ((RoutePlan.ROUTE_TURN_PROMPT, Int) -> Unit)? = null

    /**
     * Receives the raw value of every channel 1 notification when the device name passes
     * DeviceConstant.isHr40. Frames with a null value are dropped, and HR40 frames never reach the
     * light, radar or queue handling in initCharacteristic.
     */
    var onReceivedHR40Data: ((ByteArray) -> Unit)? = null

    /** 雷达侦测数据回调，数据解析失败时为 null */
    var onReceivedRadarDetectionData: ((PeripheralRadar.peripheral_radar_format?) -> Unit)? = null

    /** 雷达加速度数据回调 */
    var onReceivedRadarAccelerometer: ((PeripheralRadar.peripheral_radar_format?) -> Unit)? = null

    /**
     * 同步活动数据的委托代理
     * 将活动数据同步相关的操作委托给专门的SyncActivityDelegate处理
     * 包括读取活动列表、同步单个活动文件等功能
     */
    private val syncActivityDelegate: SyncActivityDelegate by lazy(LazyThreadSafetyMode.NONE) { SyncActivityDelegate.create(this) }

    /**
     * 路线规划管理的委托代理
     * 将骑行路线规划相关的操作委托给RoutePlanningDelegate处理
     * 包括读取路线计划列表、发送路线计划文件等功能
     */
    private val routePlanningDelegate: RoutePlanningDelegate by lazy(LazyThreadSafetyMode.NONE) { RoutePlanningDelegate.create(this) }

    /**
     * 骑行训练管理的委托代理
     * 将骑行训练相关的操作委托给TrainingDelegate处理
     * 包括读取训练计划列表或发送训练计划文件等功能
     */
    private val trainingDelegate: TrainingDelegate by lazy(LazyThreadSafetyMode.NONE) { TrainingDelegate.create(this) }

    /**
     * 传感器相关的委托代理
     * 将传感器连接、校准等操作委托给SensorDelegate处理
     */
    val sensorDelegate: SensorDelegate by lazy(LazyThreadSafetyMode.NONE) { SensorDelegate.create(this) }

    /**
     * 通知服务委托代理
     * 将通知发送相关的操作委托给NotificationDelegate处理
     * 包括发送消息通知、来电通知等功能
     */
    private val notificationDelegate: NotificationDelegate by lazy(LazyThreadSafetyMode.NONE) { NotificationDelegate.create(this) }

    /**
     * 配置数据管理的委托代理
     * 将设备配置相关的操作委托给ConfigurationDelegate处理
     * 包括读取配置信息、发送配置信息等功能
     */
    private val configurationDelegate: ConfigurationDelegate by lazy(LazyThreadSafetyMode.NONE) { ConfigurationDelegate.create(this) }

    /**
     * 主题管理的委托代理
     * 将主题相关的操作委托给ThemeDelegate处理
     * 包括获取/设置设备主题等功能
     */
    val themeDelegate: ThemeDelegate by lazy(LazyThreadSafetyMode.NONE) { ThemeDelegate.create(this) }

    /**
     * WiFi数据管理的委托代理
     * 将WiFi相关的操作委托给WiFiDelegate处理
     * 包括读取WiFi设置、发送WiFi配置等功能
     */
    private val wifiDelegate: WiFiDelegate by lazy(LazyThreadSafetyMode.NONE) { WiFiDelegate.create(this) }

    /**
     * 固件更新的委托代理
     * 将固件更新相关的操作委托给FirmwareUpdateDelegate处理
     * 包括发送固件更新文件到设备等功能
     */
    private val firmwareUpdateDelegate: FirmwareUpdateDelegate by lazy(LazyThreadSafetyMode.NONE) { FirmwareUpdateDelegate.create(this) }

    /**
     * 地图管理的委托代理
     * 将地图相关的操作委托给MapDelegate处理
     * 包括读取地图列表、发送地图文件等功能
     */
    private val mapDelegate: MapDelegate by lazy(LazyThreadSafetyMode.NONE) { MapDelegate.create(this) }

    /**
     * 配对绑定的委托代理
     * 将配对绑定相关的操作委托给PairBindingDelegate处理
     * 包括发送绑定状态信息等功能
     */
    private val pairBindingDelegate: PairBindingDelegate by lazy(LazyThreadSafetyMode.NONE) { PairBindingDelegate.create(this) }

    /**
     * 出厂设置的委托代理
     * 将出厂设置相关的操作委托给FactorySettingsDelegate处理
     * 包括读取序列号、测试校准等功能
     */
    private val factorySettingsDelegate: FactorySettingsDelegate by lazy(LazyThreadSafetyMode.NONE) { FactorySettingsDelegate.create(this) }

    /**
     * 电子路书设置的委托代理
     * 将电子路书相关的操作委托给ElectronicRoadBookDelegate处理
     * 包括读取和发送电子路书设置
     */
    private val electronicRoadBookDelegate: ElectronicRoadBookDelegate by lazy(LazyThreadSafetyMode.NONE) { ElectronicRoadBookDelegate.create(this) }

    /**
     * 语言包管理的委托代理
     * 将语言包相关的操作委托给LanguagePackDelegate处理
     * 包括读取和发送语言包设置
     */
    private val languagePackDelegate: LanguagePackDelegate by lazy(LazyThreadSafetyMode.NONE) { LanguagePackDelegate.create(this) }

    /**
     * 其他功能的委托代理
     * 将日志获取、团队信息发送等功能委托给OtherDelegate处理
     */
    val otherDelegate: OtherDelegate by lazy(LazyThreadSafetyMode.NONE) { OtherDelegate.create(this) }

    /**
     * `LazyThreadSafetyMode.NONE` does not synchronise creation. Delegates that notification
     * callbacks read use the synchronised default, so a first access from two threads at once still
     * builds one instance.
     */
    val accessoriesLightDelegate: AccessoriesLightDelegate by lazy { AccessoriesLightDelegate.create(this) }
    val accessoriesLight2Delegate: AccessoriesLight2Delegate by lazy { AccessoriesLight2Delegate.create(this) }
    /**
     * Built on first access without synchronisation, like the private delegates above, so its
     * first access belongs on a single thread.
     */
    val accessoriesFactoryDelegate: AccessoriesFactoryDelegate by lazy(LazyThreadSafetyMode.NONE) { AccessoriesFactoryDelegate.create(this) }
    val stageDelegate: StageDelegate by lazy(LazyThreadSafetyMode.NONE) { StageDelegate.create(this) }
    /**
     * Uses the synchronised default because the control-channel handler reads
     * onTrainPlanFinishListener from it when a training-plan schedule update frame arrives.
     */
    val trainPlanDelegate: TrainPlanDelegate by lazy { TrainPlanDelegate.create(this) }
    /**
     * Synchronised like trainPlanDelegate; the control-channel handler reads
     * onWifiConnectStatusListener from it for assign-SSID frames.
     */
    val newWiFiDelegate: NewWiFiDelegate by lazy { NewWiFiDelegate.create(this) }

    /**
     * Created without synchronisation on first use, so the same single-thread first-access rule
     * holds as for the other NONE delegates.
     */
    val deviceCloudSync: DeviceCloudSync by lazy(LazyThreadSafetyMode.NONE) { DeviceCloudSync.create(this) }

    /**
     * 团队骑行的委托代理
     * 将团队骑行相关的操作委托给GroupRidingDelegate处理
     */
    val groupRidingDelegate: GroupRidingDelegate by lazy { GroupRidingDelegate.create(this) }

    /**
     * 我在听的委托代理
     * 将我在听相关的操作委托给MusicControlDelegate处理
     */
    val musicControlDelegate: MusicControlDelegate by lazy { MusicControlDelegate.create(this) }
    /**
     * Pending commands for channel 1. The handlers in this class only peek at it. The head
     * receives channel 1 data through storeData and is also offered control-channel completion
     * frames, so it has to be the command currently in flight. clearLeftTask trims this queue for
     * generation 1 and 2 devices.
     */
    val firstQueue: ConcurrentLinkedQueue<BaseCommand<*>> = ConcurrentLinkedQueue()
    /**
     * Pending commands for channel 3. Its head receives channel 3 data, except on radar tail
     * lights, whose frames go to handleChannel3Data instead, and it is offered control-channel
     * frames. clearLeftTask trims it for generation 3 devices.
     */
    val thirdQueue: ConcurrentLinkedQueue<BaseCommand<*>> = ConcurrentLinkedQueue()
    /**
     * Pending commands for channel 4. Its head receives every channel 4 notification and is
     * offered control-channel frames; clearLeftTask never trims this queue.
     */
    val fourthQueue: ConcurrentLinkedQueue<BaseCommand<*>> = ConcurrentLinkedQueue()

    /**
     * 获取设备名
     */
    private val mDeviceName: String?
        get() = iGPDeviceType?.deviceName

    /**
     * GATT callback for this connection. initialize lets the base class set up first and then
     * registers all notification handlers. Any exception from that registration is printed and
     * swallowed, so the connection carries on, but the handlers after the failing step are not
     * registered.
     */
    private inner class IGPGattCallBack : CSCManagerGattCallback() {

        // 重写初始化
        override fun initialize() {
            // Base initialisation has to come before initCharacteristic, which reads the
            // characteristic fields and skips each Tx or measurement characteristic that is null.
            super.initialize()
            try {
                log("sdk初始化 ", " initCharacteristic")
                initCharacteristic()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the base class's answer unchanged; the override only adds a log line with the
         * result.
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            val supported = super.isOptionalServiceSupported(gatt)
            log("sdk初始化 ", " supported = $supported")
            return supported
        }

        override fun onDeviceReady() {
            super.onDeviceReady()
            log("sdk初始化 ", " onDeviceReady")
        }

        override fun onServerReady(server: BluetoothGattServer) {
            super.onServerReady(server)
            log("sdk初始化 ", " onServerReady")
        }

        override fun onServicesInvalidated() {
            log("sdk初始化 ", "服务失效")
            super.onServicesInvalidated()
        }


    }

    @Synchronized
    @Deprecated("废弃")
    protected override fun onControlTxReceived(device: BluetoothDevice, data: Data, characteristic: BluetoothGattCharacteristic) {

    }

    @Deprecated("废弃")
    protected override fun onDataTxReceived(device: BluetoothDevice, data: Data, characteristic: BluetoothGattCharacteristic) {

    }

    private fun getRxChannel(characteristic: BluetoothGattCharacteristic): String {
        var s = "Rx unknown:"
        if (characteristic == mRxCharacteristic) {
            s = "Rx 1:"
        } else if (characteristic == mThirdRxCharacteristic) {
            s = "Rx 3:"
        } else if (characteristic == mFourthRxCharacteristic) {
            s = "Rx 4:"
        }
        return s
    }

    /**
     * Returns a new IGPGattCallBack on each call. Its initialize override is how
     * initCharacteristic gets run for a connection.
     */
    override fun getGattCallback(): BleManager.BleManagerGattCallback = IGPGattCallBack()

    /**
     * True when DeviceConstant classes the current device name as a single-channel radar tail
     * light; with no device type set, the check receives null. Channel 1 handling uses it to
     * accept light status frames and to look for radar target frames.
     */
    fun isSingleChannelRadar(): Boolean = DeviceConstant.isSingleChannelRadarTailLight(mDeviceName)

    /**
     * 设置数据接收&发送特征
     */
    fun initCharacteristic() {
        // For each characteristic that exists, a handler is registered first and notification
        // enabling is enqueued after it, so no notification arriving right after enabling finds
        // the handler missing. The enable requests run in the order they are enqueued here:
        // channel 1, 2, 3 and 4, then CSC, battery and heart rate.
        log("sdk初始化 初始化Characteristic", "-------")
        // Channel 1 frames pass through these stages in order: the HR40 callback for HR40 devices;
        // else a CRC-checked light status frame; else a single-channel radar target frame; else
        // the head of firstQueue. A stage that consumes a frame returns from the handler, so each
        // frame is consumed by at most one stage.
        if (mTxCharacteristic != null) {
            // 数据接收
            setNotificationCallback(mTxCharacteristic).with { _, data ->
                if (DeviceConstant.isHr40(mDeviceName)) {
                    onReceivedHR40Data?.invoke(data.value ?: return@with)
                } else {

                    // A device-initiated light frame on channel 1 must be exactly 20 bytes with 3
                    // in byte 0 and come from a RalmeTro device or a single-channel radar. Anything
                    // else falls through to the radar check and then to the command queue.
                    if ((DeviceConstant.isRalmeTroDevice(mDeviceName) || isSingleChannelRadar()) && data.value != null && data.value?.size == 20 && data.value?.get(0) == 3.toByte()) {
                        // The frame is read as a header. Its totalCRC must equal CRC8 over bytes 0
                        // to 18, the first 19 bytes. On a mismatch the frame is not consumed here
                        // and goes on to the radar check and then to firstQueue.
                        val totalCommand = TransmitCompleteCommand(data.value!!)
                        if (totalCommand.totalCRC == CRC8.calcCrc8(data.value?.copyOfRange(0, 19))) {
                            log("NEW SDK ", "Channel 1 <-------汇顶设备 收到外设主动发送的信息：${data.value?.toHexString()}")
                            // Only the PST_LIGHT and PST_BLE_LIGHT service bytes are acted on. Any
                            // other service, or a second service that matches no branch, still
                            // reaches the return below, so a frame with a valid CRC is always
                            // dropped after this when and never reaches firstQueue.
                            when (totalCommand.mainService) {
                                PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_LIGHT.number.toByte() -> when (totalCommand.secondService) {
                                    PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_LIGHT_CURRENT.number.toByte() -> {
                                        val value: ByteArray = data.value ?: return@with
                                        // Byte 7 holds the mode number. forNumber gives null for a
                                        // number the enum does not define, and that null is posted
                                        // as is, so observers of the LiveData must accept a null
                                        // mode.
                                        val modeNumber: Int = value.readUInt8(7)
                                        val mode: PeripheralLight.PERIPHERAL_LIGHT_MODE? =
                                            PeripheralLight.PERIPHERAL_LIGHT_MODE.forNumber(modeNumber)
                                        log("灯模式切换了", "modeNumber = $modeNumber, " + data.value?.toHexString())
                                        // postValue can be called from the notification callback.
                                        // If several posts land before the main thread runs,
                                        // observers see only the latest value.
                                        accessoriesLightDelegate.lightModeChangedLiveData.postValue(mode)
                                    }

                                    PeripheralLight.PERIPHERAL_LIGHT_SERVICE.PLS_REMAINING_TIME.number.toByte() -> {
                                        // Bytes 11 to 14, read little-endian, give the remaining
                                        // time, and the all-ones value 0xFFFFFFFF is posted as
                                        // null. Example: bytes 10 0E 00 00 read as 0x00000E10,
                                        // which is 3600.
                                        val remainingTime: Long? = data.value?.readUInt32LE(11)?.let {
                                            if (it == 0xffffffffL) null
                                            else it
                                        }
                                        log("灯剩余时间", "remainingTime = $remainingTime, " + data.value?.toHexString())
                                        accessoriesLightDelegate.lightRemainingTimeLiveData.postValue(remainingTime)
                                    }
                                }

                                // Uses the same layout as the PST_LIGHT branch, with the mode
                                // number in byte 7 and the remaining time in bytes 11 to 14 (all
                                // ones becomes null). These values are posted to
                                // accessoriesLight2Delegate's LiveData instead.
                                PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_BLE_LIGHT.number.toByte() -> when (totalCommand.secondService) {
                                    PeripheralLightApp.BLE_LIGHT_SERVICE.BLS_MODE_CUR.number.toByte() -> {
                                        val value: ByteArray = data.value ?: return@with
                                        val modeNumber: Int = value.readUInt8(7)
                                        val mode: PeripheralLightApp.BLE_LIGHT_MODE? =
                                            PeripheralLightApp.BLE_LIGHT_MODE.forNumber(modeNumber)
                                        log("灯模式切换了", "modeNumber = $modeNumber, " + data.value?.toHexString())
                                        accessoriesLight2Delegate.lightModeChangedLiveData.postValue(mode)
                                    }

                                    PeripheralLightApp.BLE_LIGHT_SERVICE.BLS_LEFT_TIME.number.toByte() -> {
                                        val remainingTime: Long? = data.value?.readUInt32LE(11)?.let {
                                            if (it == 0xffffffffL) null
                                            else it
                                        }
                                        log("灯剩余时间", "remainingTime = $remainingTime, " + data.value?.toHexString())
                                        accessoriesLight2Delegate.lightRemainingTimeLiveData.postValue(remainingTime)
                                    }
                                }

                            }
                            return@with
                        }
                    }
                    // Single-channel radars put a 20-byte header in front of a protobuf body in
                    // the same notification. Only frames of at least 20 bytes are tried here;
                    // shorter frames go straight to firstQueue.
                    if (isSingleChannelRadar() && (data.value?.size ?: 0) >= 20) {
                        run {
                            val singleChannelRadarBytes: ByteArray = data.value ?: return@with
                            // Example: a 32-byte notification splits into header bytes 0 to 19 and
                            // a 12-byte body from byte 20 to 31. A frame of exactly 20 bytes gives
                            // an empty body.
                            val dataTmp: ByteArray = singleChannelRadarBytes.copyOfRange(0, 20)
                            val protoBytes: ByteArray = singleChannelRadarBytes.copyOfRange(20, singleChannelRadarBytes.size)
                            val radarTmp = TransmitCompleteCommand(dataTmp)
                            // The frame is consumed only when the header names the radar service
                            // and the target operation. A radar frame with any other operation
                            // falls through to firstQueue.
                            if (radarTmp.mainService == PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_RADAR.number.toByte()
                                && radarTmp.secondOperation == PeripheralRadar.PERIPHERAL_RADAR_OPERATE.PHO_RADAR_TARGET.number.toByte()) {
                                // A body that fails to parse is reported as null instead of being
                                // thrown, so onReceivedRadarDetectionData is called for every
                                // target frame, whether it parsed or not.
                                val target: PeripheralRadar.peripheral_radar_format? =
                                    try {
                                        PeripheralRadar.peripheral_radar_format.parseFrom(protoBytes)
                                    } catch (e: InvalidProtocolBufferException) {
                                        null
                                    }
                                log("NEW SDK ", "雷达侦测数据：${target}")
                                onReceivedRadarDetectionData?.invoke(target)
                                return@with
                            }
                        }
                    }
                    // Frames that no earlier stage consumed go to the command at the head of
                    // firstQueue, which must implement DataHandle because of the cast; with an
                    // empty queue the frame is dropped. peek leaves the command at the head, so
                    // later frames reach the same command.
                    firstQueue.peek()?.let {
                        log("NEW SDK", "Channel 1<------ Receive data  : ${data.value?.toHexString()} , for: ${mTxCharacteristic?.uuid}")
                        (it as DataHandle).storeData(data.value)
                    }
                }
            }
            // enableNotifications
            enableNotifications(mTxCharacteristic).done {
                log("NEW SDK", "Channel 1 enableNotifications  success , for: ${mTxCharacteristic?.uuid}")
                // Once channel 1 notifications are on, onDataChannelEnable is given channel 1's Rx
                // characteristic. If that characteristic is null, only a log line is written.
                if (mRxCharacteristic != null) {
                    onDataChannelEnable(it, mRxCharacteristic!!)
                } else {
                    log("", "通道加载错误 ------------------mRxCharacteristic 为null")
                }
            }.enqueue()
        }

        // Channel 2 is the control channel. A frame whose byte 0 is 3 is treated as sent by the
        // device on its own, as the log text marks it, and is dispatched by its main service byte
        // to callbacks and delegate listeners. Every other frame is offered to the head of each
        // channel queue through checkIsFinish, which is how completions for data sent on channels
        // 1, 3 and 4 arrive.
        if (mControlTxCharacteristic != null) {
            setNotificationCallback(mControlTxCharacteristic).with { device, data ->
                log("NEW SDK", "Channel 2 <-------Control channel Receive data : ${data.value?.toHexString()} , for: ${mControlTxCharacteristic?.uuid}")
                if (data.value!![0] == 3.toByte()) {
                    /******** 收到外设主动发送的信息********/
                    val totalCommand = TransmitCompleteCommand(data.value!!)
                    log("NEW SDK ", "Channel 2 <-------收到外设主动发送的信息：${data.value?.toHexString()}")
                    // The branches compare against bytes taken from several enums (Common and
                    // PeripheralCommon). Kotlin takes the first branch whose value matches, and a
                    // main service byte that matches none of them is ignored without any callback.
                    when (totalCommand.mainService) {
                        // BACK
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK_VALUE.toByte() -> {
                            // 蓝牙天气请求
                            if (totalCommand.secondService == Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_WEATHER_VALUE.toByte()) {
                                // Inside BACK, the second service byte selects a weather,
                                // ephemeris or time request. Each callback only signals the
                                // request; no data is sent from this handler, and any other second
                                // service byte is ignored.
                                onNeedWeather?.invoke()
                            } else if (totalCommand.secondService == Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_EPHEMERIS_VALUE.toByte()) {
                                // 蓝牙星历请求
                                onNeedEphemeris?.invoke()
                            } else if (totalCommand.secondService == Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_TIME_VALUE.toByte()) {
                                // 蓝牙时间请求
                                onTimeCalibration?.invoke()
                            }
                        }
                        // DEV_STATUS
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_STATUS_VALUE.toByte() -> {
                            // 设备骑行状态回调
                            val devStatusCommand = ConfirmCommand(data.value!!)
                            // The status byte read by ConfirmCommand maps to Started, IDLE or
                            // Pause. Any other byte becomes Unknown, so the callback always
                            // receives a value.
                            val status = when (devStatusCommand.status) {
                                DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING_VALUE.toByte() -> CyclingStatus.Started
                                DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE_VALUE.toByte() -> CyclingStatus.IDLE
                                DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE_VALUE.toByte() -> CyclingStatus.Pause
                                else -> CyclingStatus.Unknown
                            }
                            onCyclingStatusChange?.invoke(status)
                        }
                        // CONFIG
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_CONFIG_VALUE.toByte() -> {
                            // Only a user-configuration second service raises
                            // onDeviceUserInformationChange; other CONFIG frames are ignored.
                            if (totalCommand.secondService == Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER_VALUE.toByte()) {
                                onDeviceUserInformationChange?.invoke()
                            }
                        }
                        // HR
                        PeripheralCommon.PERIPHERAL_SERVICE_TYPE.PST_HR.number.toByte() -> {
                            // Only the sport-mode second service of the HR peripheral service is
                            // reported; the callback carries no data, so the app has to read the
                            // new mode itself.
                            if (totalCommand.secondService == PeripheralHr.PERIPHERAL_HR_SERVICE.PHS_SPORT_MODE.number.toByte()) {
                                onHrSportModeChange?.invoke()
                            }
                        }
                        // SENSOR
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR_VALUE.toByte() -> {
                            // Only the power-calibration operation is reported. Bytes 11 and 12
                            // are read big-endian, unlike the little-endian reads elsewhere in
                            // this handler. Example: 01 2C gives 300. A null frame value passes
                            // null to the callback.
                            if (totalCommand.secondOperation == Sensor.SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_POW_CALIB_VALUE.toByte()) {
                                // 传感器功率校准回调
                                val calValue = data.value?.readUInt16BE(11)
                                onSensorPowerCalibrationValue?.invoke(calValue)
                                log("功率校准---", "value = $calValue, " + data.value?.toHexString())
                            }
                        }
                        // Any STAGE frame, whatever its operation bytes, triggers the segment
                        // callback.
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_STAGE_VALUE.toByte() -> {
                            onDeviceNeedUpdateSegment?.invoke()
                        }
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI_VALUE.toByte() -> {
                            // For assign-SSID frames, byte 7 is matched against
                            // DeviceReturnStatus. If the frame has fewer than 8 bytes or no entry
                            // has that status, the handler returns without calling the listener.
                            if (totalCommand.mainOperation == Wifi.WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_ASSIGN_SSID_VALUE.toByte()) {
                                val status =
                                    getCommandStatus(data.value ?: return@with)?.let { status -> DeviceReturnStatus.values().firstOrNull { it.status == status } }
                                        ?: return@with
                                newWiFiDelegate.onWifiConnectStatusListener?.invoke(status)
                            }
                        }
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING_PLAN_VALUE.toByte() -> {
                            // Bytes 11 to 14, read little-endian, are handed to the finish
                            // listener as its date value. Example: 00 E1 F5 05 gives 0x05F5E100,
                            // which is 100000000; a null frame value passes null.
                            if (totalCommand.mainOperation == TrainPlan.TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_UPDATE_SCHEDULE_STATE_INFO_VALUE.toByte()) {
                                log("NEW SDK ", "训练计划完成：${data.value?.toHexString()}")
                                val date = data.value?.readUInt32LE(11)
                                trainPlanDelegate.onTrainPlanFinishListener?.invoke(date)
                            }
                        }
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_GROUP_RIDE_VALUE.toByte() -> {
                            log("NEW SDK ", "收到外设主动发送的信息团骑：${data.value?.toHexString()}")
                            // ENTER passes true and REJECT passes false to the group-ride
                            // listener; any other operation is only logged.
                            when (totalCommand.mainOperation) {
                                GroupRide.group_ride_notice_cmd.enum_GROUP_RIDE_ENTER_VALUE.toByte() -> groupRidingDelegate.onGroupRideAgreeOrRejectEnterListener?.invoke(true)
                                GroupRide.group_ride_notice_cmd.enum_GROUP_RIDE_REJECT_VALUE.toByte() -> groupRidingDelegate.onGroupRideAgreeOrRejectEnterListener?.invoke(false)
                            }
                        }
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN_VALUE.toByte() -> {
                            // A turn prompt carries its kind in the second operation byte and a
                            // distance in bytes 8 and 9, read little-endian. Example: 2C 01 gives
                            // 300. An operation byte with no ROUTE_TURN_PROMPT entry is ignored.
                            if (totalCommand.mainOperation == RoutePlan.ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT_VALUE.toByte()) {
                                RoutePlan.ROUTE_TURN_PROMPT.forNumber(totalCommand.secondOperation.toInt())?.let { prompt ->
                                    val distance = StringUtils.subBytes(data.value, 8, 2).readUInt16LE()
                                    onRouteTurnPrompt?.invoke(prompt, distance)
                                }
                            }
                        }
                        Common.service_type_index.enum_SERVICE_TYPE_INDEX_MUSIC_CTL_VALUE.toByte() -> {
                            // The second operation byte selects the remote command, and numbers
                            // with no Media.REMOTE_CMD entry are ignored. Only VOLUME_UP and
                            // VOLUME_DOWN carry ConfirmCommand's status byte; for every other
                            // command the listener receives null.
                            Media.REMOTE_CMD.forNumber(totalCommand.secondOperation.toInt())?.let { command ->
                                log("NEW SDK ", "音乐控制：${command}, ${data.value?.toHexString()}, ${ConfirmCommand(data.value!!).status.toInt()}")
                                val status = if (command == Media.REMOTE_CMD.VOLUME_UP || command == Media.REMOTE_CMD.VOLUME_DOWN) {
                                    ConfirmCommand(data.value!!).status.toInt()
                                } else null
                                musicControlDelegate.onDeviceMusicControllerListener?.invoke(command, status)
                            }
                        }
                    }

                } else {
                    // Each non-empty queue's head receives the same bytes in turn: channel 1, then
                    // 3, then 4. Nothing here checks which channel the frame belongs to.
                    firstQueue.peek()?.let {
                        log("NEW SDK ", "Channel 1<------ checkIsFinish \n")
                        it.checkIsFinish(
                            device, data.value
                        )
                    }
                    thirdQueue.peek()?.let {
                        log("NEW SDK ", "Channel 3<------ checkIsFinish \n")
                        it.checkIsFinish(
                            device, data.value
                        )
                    }
                    fourthQueue.peek()?.let {
                        log("NEW SDK ", "Channel 4<------ checkIsFinish \n")
                        it.checkIsFinish(
                            device, data.value
                        )
                    }
                }
            }
            // enableNotifications
            enableNotifications(mControlTxCharacteristic).done {
                log("NEW SDK", "Channel 2  enableNotifications  success , for: ${mControlTxCharacteristic?.uuid}")
                // After control notifications are on, onControlChannelEnabled decides whether to
                // enqueue the start delay.
                onControlChannelEnabled(it)
            }.enqueue()
        }
        if (mThirdTxCharacteristic != null) {
            // On radar tail lights, each channel 3 frame is handed to handleChannel3Data in a
            // coroutine launched on a new MainScope, so the handler can suspend. On other devices
            // the data goes to thirdQueue's head, which must implement DataHandle.
            setNotificationCallback(mThirdTxCharacteristic).with { _, data ->
                if (DeviceConstant.isRadarTailLight(iGPDeviceType?.deviceName)) {
                    // 雷达尾灯的第3通道数据交给专门的解析命令处理
                    MainScope().launch {
                        handleChannel3Data(data)
                    }
                } else thirdQueue.peek()?.let {
                    (it as DataHandle).storeData(data.value)
                }
            }
            // enableNotifications
            enableNotifications(mThirdTxCharacteristic).done {
                log("NEW SDK", "Channel 3 enableNotifications  success , for: ${mThirdTxCharacteristic?.uuid}")
                // Reports channel 3's Rx characteristic to onDataChannelEnable. The non-null
                // assertion requires channel 3 to have an Rx characteristic whenever it has a Tx
                // one.
                onDataChannelEnable(it, mThirdRxCharacteristic!!)
            }.enqueue()
        }
        if (mFourthTxCharacteristic != null) {
            setNotificationCallback(mFourthTxCharacteristic).with { _, data ->
                fourthQueue.peek()?.let {
                    log("NEW SDK", "Channel 4<------- Receive data  : ${data.value?.toHexString()} , for: ${mFourthTxCharacteristic?.uuid}")
                    (it as DataHandle).storeData(data.value)
                }
            }
            // enableNotifications
            enableNotifications(mFourthTxCharacteristic).done {
                log("NEW SDK", "Channel 4 enableNotifications  success , for: ${mFourthTxCharacteristic?.uuid}")
                onDataChannelEnable(it, mFourthTxCharacteristic!!)
            }.enqueue()
        }

        if (mCSCMeasurementCharacteristic != null) {
            // CSC measurement frames go straight to onCSCDataReceived. The enable request has no
            // completion step, because nothing waits on this channel.
            setNotificationCallback(mCSCMeasurementCharacteristic).with { device, data ->
                onCSCDataReceived(device, data)
            }
            enableNotifications(mCSCMeasurementCharacteristic).enqueue()
        }
        if (mBatteryLevelCharacteristic != null) {
            // Battery notifications and readBattery both post into batteryLiveDate, so observers
            // cannot tell a pushed level from a requested one.
            setNotificationCallback(mBatteryLevelCharacteristic).with { _: BluetoothDevice?, data: Data? ->
                batteryLiveDate.let {
                    it.postValue(data)
                }
            }
            enableNotifications(mBatteryLevelCharacteristic).enqueue()
        }
        if (mHeartRateCharacteristic != null) {
            // Heart-rate frames go straight to onHeartDataReceived, with no queue involved.
            setNotificationCallback(mHeartRateCharacteristic).with { device, data ->

                onHeartDataReceived(device, data)
            }

            enableNotifications(mHeartRateCharacteristic).enqueue()
        }

    }

    protected override fun onDataChannelEnable(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic) {
    }

    /**
     * 控制通道开启后触发
     */
    override fun onControlChannelEnabled(device: BluetoothDevice) {
        // The delay is enqueued only when a device type is known. With iGPDeviceType null, no
        // sleep is added, and queued requests run at once.
        if (iGPDeviceType != null) {
            sleep(START_DELAY_TIME).enqueue()
            log("SDK", "Channel Ready,Time:" + System.currentTimeMillis() + "\n")
        }
    }

    /** 判断确认命令的状态是否为成功 */
    private fun isConfirmCommandSuccess(data: Data): Boolean {
        val confirmCommand = ConfirmCommand(data.value!!)
        return confirmCommand.status.toInt() == 0
    }

    /** 添加和修改专属 配置命令---------------------------------------- start  */
    /** 添加单车配置 */
    fun addBikeInformation(vararg config: bike_msg): BaseCommand<Boolean> =
        configurationDelegate.addBikeInformation(*config)

    /** 添加骑行模式 */
    fun addRidingMode(mode: Config.mode_msg) = configurationDelegate.addRidingMode(mode)

    /** 添加语言包 */
    fun addLanguagePack(type: LANGUAGE_TYPE, content: ByteArray, md5Code: String? = null, onLanguagePackProgress: ((device: BluetoothDevice, status: Int, isSuccess: Boolean) -> Unit)? = null) =
        languagePackDelegate.addLanguagePack(type, content, md5Code, onLanguagePackProgress)

    /** 修改骑行模式 */
    fun modifyRidingMode(mode: Config.mode_msg) = configurationDelegate.modifyRidingMode(mode)

    /** END */


    /** 修改界面配置 */
    fun writePage(config: Array<page_msg>, curOperateMode: Int? = null): BaseCommand<Boolean> = configurationDelegate.writePage(config, curOperateMode = curOperateMode)

    /**
     * 对应蓝牙配置自行车信息界面
     * 写入多个自行车配置
     */
    fun writeBikeInformation(vararg config: bike_msg): BaseCommand<Boolean> = configurationDelegate.writeBikeInformation(*config)

    /** 写入单位配置 */
    fun writeUnit(vararg config: unit_msg): BaseCommand<Boolean> = configurationDelegate.writeUnit(*config)


    /** 写入用户配置 */
    fun writeUserInformation(config: user_data_msg): BaseCommand<Boolean> = configurationDelegate.writeUserInformation(config)

    /** 写入按键 */
    fun writeKeySetting(vararg configs: key_set_msg): BaseCommand<Boolean> = configurationDelegate.writeKeySetting(*configs)

    /**
     * Forwards the alarm array with curOperateMode passed by name, so a null mode reaches the
     * configuration delegate unchanged.
     */
    fun writeAlarmConfig(
        configs: Array<alarm_msg>,
        curOperateMode: Int? = null
    ): BaseCommand<Boolean> = configurationDelegate.writeAlarmConfig(configs, curOperateMode = curOperateMode)

    /**
     * Forwards the data type and filter flag; the configuration delegate builds and returns the
     * command.
     */
    fun dataProcessingFilter0Value(dataType: Config.DATA_TYPE, isFilter: Boolean): BaseCommand<Boolean> = configurationDelegate.dataProcessingFilter0Value(dataType, isFilter)

    /**
     * 写入计圈配置信息
     */
    fun writeLapConfig(configs: Array<lap_msg>, curOperateMode: Int? = null): BaseCommand<Boolean> =
        configurationDelegate.writeLapConfig(configs, curOperateMode = curOperateMode)

    /**
     * 修改海拔高度
     */
    fun writeAltitude(altitude: Int): BaseCommand<Boolean> = configurationDelegate.writeAltitude(altitude)

    /** 写入显示设置 */
    fun writeDisplaySettings(displaySettings: backlight_msg) = configurationDelegate.writeDisplaySettings(displaySettings)

    /**
     * 将音频设置配置信息写入到蓝牙设备。
     *
     * @param soundSetMsg [sound_set_msg] 音频设置消息，包含需要写入的音频配置信息。
     * @return [Boolean] 如果写入成功，返回 true。
     */
    fun writeSoundSetting(soundSetMsg: sound_set_msg): BaseCommand<Boolean> = configurationDelegate.writeSoundSetting(soundSetMsg)

    /**
     * 写入设备自动设置信息。
     *
     * 此方法将设备的自动设置信息写入设备配置中。如果写入成功，返回 `true`，否则返回 `false`。
     *
     * @param configs [auto_set_msg] 要写入的设备自动设置信息。
     * @param curOperateMode 当前操作模式，可以为 null。
     * @return [Boolean] 返回写入结果，`true` 表示成功，`false` 表示失败。
     */
    fun writeAutomaticSetting(
        configs: Array<auto_set_msg>,
        curOperateMode: Int? = null
    ): BaseCommand<Boolean> = configurationDelegate.writeAutomaticSetting(configs, curOperateMode = curOperateMode)
    /** 添加和修改专属 配置命令---------------------------------------- end  */

    /**
     * ---------------------------------------------------------------Start----------------------------------------------------------------------
     * 读取设备配置信息(Read device configuration information)
     * ---------------------------------------------------------------Start----------------------------------------------------------------------
     */

    /**
     * 获取界面配置
     * @param curOperateMode 当前操作模式，可以为 null
     */
    fun readPage(curOperateMode: Int? = null): BaseCommand<Pair<List<page_msg>, cur_page_status_msg>> = configurationDelegate.readPage(curOperateMode)

    /** 获取当前界面状态信息 */
    fun readPageInformation(): BaseCommand<cur_page_status_msg> = configurationDelegate.readPageInformation()

    /** 单车配置界面 */
    fun readBikeInformation(): BaseCommand<List<bike_msg>> = configurationDelegate.readBikeInformation()

    /** 骑行模式配置 */
    fun readAllRidingMode(): BaseCommand<List<Config.mode_msg>> = configurationDelegate.readAllRidingMode()

    /** 骑行模式删除 */
    fun deleteRidingMode(mode: Config.mode_msg) = configurationDelegate.deleteRidingMode(mode)

    /** 删除单车配置界面 */
    fun deleteBikeInformation(vararg config: bike_msg): BaseCommand<Boolean> = configurationDelegate.deleteBikeInformation(*config)

    /** 读取单位配置 */
    fun readUnit(): BaseCommand<List<unit_msg>> = configurationDelegate.readUnit()

    /** 读取用户配置 */
    fun readUserInformation(): BaseCommand<user_data_msg> = configurationDelegate.readUserInformation()

    /** 读取按键 */
    fun readKeySetting(): BaseCommand<List<key_set_msg>> = configurationDelegate.readKeySetting()

    /**
     * Reads data-processing settings through the configuration delegate as a list of data_msg.
     */
    fun readDataProcessingSettings(): BaseCommand<List<Config.data_msg>> = configurationDelegate.readDataProcessingSettings()

    /** 读取警告配置 */
    fun readAlarmConfig(curOperateMode: Int? = null): BaseCommand<List<alarm_msg>> = configurationDelegate.readAlarmConfig(curOperateMode)

    /** 读取计圈配置信息 */
    fun readLapConfig(curOperateMode: Int? = null): BaseCommand<List<lap_msg>> = configurationDelegate.readLapConfig(curOperateMode)

    /**
     * 读取设备高度信息。
     *
     * 此方法读取设备的高度信息，并将其返回为 `Int` 类型。
     *
     * @return [Int] 设备的高度信息。
     */
    fun readAltitude(): BaseCommand<Int> = configurationDelegate.readAltitude()

    /** 读取显示设置 */
    fun readDisplaySettings() = configurationDelegate.readDisplaySettings()

    /**
     * The command is typed to the whole config_msg rather than sound_set_msg, so callers take the
     * sound part out of it themselves.
     */
    fun readSoundSetting(): BaseCommand<Config.config_msg> = configurationDelegate.readSoundSetting()

    /**
     * 阅读并处理设备自动设置信息。
     *
     * 此方法读取设备的自动设置信息，并返回一个包含自动设置配置消息的列表。
     *
     * @return [List<auto_set_msg>] 包含设备自动设置信息的列表。
     */
    fun readAutomaticSetting(curOperateMode: Int? = null): BaseCommand<List<auto_set_msg>> = configurationDelegate.readAutomaticSetting(curOperateMode)

    /** ---------------------------------------------------------------End--------------------------------------------------------------------- */


    /** ---------------------------------------------------------------Start-----------------------------------------------------------------------*/
    /** 同步活动数据 */
    /** ---------------------------------------------------------------Start-----------------------------------------------------------------------*/
    /**
     * 获取活动列表的信息
     * @return FileInfo
     */
    fun readActivityListInformation(): BaseCommand<file_list_get_message> = syncActivityDelegate.readActivityListInformation()

    /**
     * 读取活动列表文件的内容，返回用户定义的范围。
     * @param range 文件列表获取消息的范围，如果为 null，则使用默认范围。
     * @return 返回一个 BaseCommand 对象，包含文件列表获取消息的结果。
     */
    fun readActivityList(range: file_list_get_message? = null): BaseCommand<List<HistoryActivity>> = syncActivityDelegate.readActivityList(range)

    /**
     * 读取活动FIT文件。
     *
     * @param id 活动的唯一标识符。
     * @param fileSize 活动文件的大小，可选参数。
     * @param onReadActivityFitFileProgress 一个可选的回调函数，用于报告读取活动FIT文件的进度。
     * @return 返回一个 FileCommand 对象，包含读取活动FIT文件的操作。
     */
     fun readActivityFitFile(
        id: Long,
        fileSize: Int? = null,
        onReadActivityFitFileProgress: ((Long, Int) -> Unit)? = null
    ): FileCommand<SyncActivityBean> {
        // Returns a FileCommand rather than a plain BaseCommand. fileSize and the progress
        // callback may stay null and are passed through untouched.
        return syncActivityDelegate.readActivityFitFile(id, fileSize, onReadActivityFitFileProgress)
    }
    /**
     * The vararg ids are spread unchanged into the delegate; a call with no ids passes an empty
     * array.
     */
    fun deleteActivityFitFile(vararg ids: Long): BaseCommand<Boolean> = syncActivityDelegate.deleteActivityFitFile(*ids)

    /**
     * Deletes every stored activity FIT file through the sync delegate, with no ids needed.
     */
    fun deleteAllActivityFitFile(): BaseCommand<Boolean> = syncActivityDelegate.deleteAllActivityFitFile()

    /** ---------------------------------------------------------------End-----------------------------------------------------------------------*/


    /** ---------------------------------------------------------------Start-----------------------------------------------------------------------*/
    /** 读取路线规划 */
    /** ---------------------------------------------------------------Start-----------------------------------------------------------------------*/
    fun readRoutPlanListInformation(): BaseCommand<file_list_get_message?> = routePlanningDelegate.readRoutPlanListInformation()

    /**
     * A null range is passed through as is; the route-planning delegate decides what it covers.
     */
    fun readRoutePlanList(range: file_list_get_message? = null): BaseCommand<route_plan_data_msg> = routePlanningDelegate.readRoutePlanList(range)

    /**
     * All ten arguments are forwarded in the same order. The nullable result means the delegate
     * may return no command, so callers must handle null.
     */
    fun sendRoutePlanFile(
        id: Long,
        fileType: String,
        routeFileBytes: ByteArray,
        fileName: String? = null,
        fileDistance: Int? = null,
        totalAscent: Int? = null,
        avgSlope: Int? = null,
        isTempFile: Boolean = false,
        onSendRoutePlanFileStatusResult: ((Byte?) -> Unit)? = null,
        onRoutePlanFileProgress: ((partSize: Long, title: Long) -> Unit)? = null
    ): FileCommand<SendRoutePlanFileBean>? =
        routePlanningDelegate.sendRoutePlanFile(
            id,
            fileType,
            routeFileBytes,
            fileName,
            fileDistance,
            totalAscent,
            avgSlope,
            isTempFile,
            onSendRoutePlanFileStatusResult,
            onRoutePlanFileProgress
        )

    /** 选择使用的路线规划 */
    fun setRoutePlanFile(id: Long, fileType: String): BaseCommand<Byte> = routePlanningDelegate.setRoutePlanFile(id, fileType)

    /**
     * Deletes the listed routes in one command whose Byte result comes from the delegate.
     */
    fun deleteRoutePlanFile(deleteRoutes: List<DeleteRouteBean>): BaseCommand<Byte> = routePlanningDelegate.deleteRoutePlanFile(deleteRoutes)

    /**
     * The route is identified by both id and fileType, matching setRoutePlanFile.
     */
    fun modifyRoutPlanFileName(id: Long, fileType: String, fileName: String): BaseCommand<Boolean> =
        routePlanningDelegate.modifyRoutPlanFileName(id, fileType, fileName)

    /**
     * ----------------训练计划---------------
     */
    /** 读取训练计划信息内容
     * @param range 读取范围
     */
    fun readWorkoutListByRange(range: file_list_get_message): BaseCommand<training_message> = trainingDelegate.readWorkoutListByRange(range)

    /**
     * 获取训练列表的信息
     * @return FileInfo
     */
    fun readWorkoutListInformation(): BaseCommand<file_list_get_message> = trainingDelegate.readWorkoutListInformation()

    /**
     * 获取训练模块的信息
     * @return FileInfo
     */
    fun readWorkoutModuleInformation(): BaseCommand<training_message> = trainingDelegate.readWorkoutModuleInformation()

    /** 发送训练到设备 */
    fun sendWorkout(
        id: Long,
        name: String,
        period: Int,
        training_object_message: Training.training_object_msg? = null,
        type: Training.TRAINING_TYPE,
        time: Int,
        fileType: Training.TRAINING_FILE_TYPE = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT,
        fileContent: ByteArray,
        onProgress: ((partSize: Long?, fileSize: Long?) -> Unit)? = null,
        onError: ((status: Byte?) -> Unit)? = null
    ): FileCommand<Long>? = trainingDelegate.sendWorkout(id, name, period, training_object_message, type, time, fileType, fileContent, onProgress, onError)

    /**
     * 发送训练数据信息(示例可以见Training.training_object_msg)
     * @param id Long 训练的ID
     * @param name String 训练的名称
     * @param period Int 训练的周期
     * @param training_object_message Training.training_object_msg? 训练对象的消息，可以为null
     * @param type Training.TRAINING_TYPE 训练的类型,详见Training.TRAINING_TYPE
     * @param time Int 训练的时间
     * @param fileType Training.TRAINING_FILE_TYPE 训练文件的类型,详见Training.TRAINING_FILE_TYPE
     * @return BaseCommand<Boolean> 训练数据操作的结果
     */
    fun sendTrainingDataInfo(
        id: Long,
        name: String,
        period: Int,
        training_object_message: Training.training_object_msg? = null,
        type: Training.TRAINING_TYPE,
        time: Int,
        fileType: Training.TRAINING_FILE_TYPE = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT
    ): BaseCommand<Boolean> = trainingDelegate.sendTrainingDataInfo(id, name, period, training_object_message, type, time, fileType)

    /** 修改训练计划名称 */
    fun modifyWorkoutFileName(fileId: Long, fileType: Training.TRAINING_FILE_TYPE, fileName: String): BaseCommand<Boolean> =
        trainingDelegate.modifyWorkoutFileName(fileId, fileType, fileName)

    /** 删除训练计划 */
    fun deleteWorkout(list: List<training_list_message>): BaseCommand<Boolean> = trainingDelegate.deleteWorkout(list)

    /** 使用训练计划 */
    fun sendUseWorkout(workout: WorkoutFileData): BaseCommand<Boolean> = trainingDelegate.sendUseWorkout(workout)

    /**
     ---------------------------------------------------训练计划end-----------------------------------------------------
     */

    /**
     * ---------------------------------------------------提醒功能start-----------------------------------------------------
     */

    /**
     * 发送来电通知
     * @param name 来电的姓名
     * @param tel 来电的电话号码
     * @param content 来电的内容
     * @param time 来电的时间
     * @return BaseCommand<Boolean> 对应具体命令返回值
     */
    fun sendPhoneCallIncomingNotification(
        name: String?,
        tel: String?,
        content: String?,
        time: String?
    ): BaseCommand<Boolean> = notificationDelegate.sendPhoneCallIncomingNotification(name, tel, content, time)

    /**
     * 发送来电操作
     * @param name 来电的姓名
     * @param tel 来电的电话号码
     * @param content 来电的内容
     * @param time 来电的时间
     * @param operationType 操作类型,详见INS.INS_OPERATE_TYPE
     * @return BaseCommand<Boolean> 对应具体命令返回值
     */
    fun sendPhoneCallOperation(
        name: String?,
        tel: String?,
        content: String?,
        time: String?,
        operationType: Ins.INS_OPERATE_TYPE
    ): BaseCommand<Boolean> = notificationDelegate.sendPhoneCallOperation(name, tel, content, time, operationType)

    /**
     * 向设备发送信息引入通知
     *
     * @param name 短信发送者的姓名
     * @param tel 短信发送者的电话号码
     * @param content 短信内容
     * @param time 短信的时间
     * @return 返回一个BaseCommand<Boolean>对象，该对象表示命令的执行结果
     */
    fun sendMessageIncomingNotification(
        name: String?,
        tel: String?,
        content: String?,
        time: String?
    ): BaseCommand<Boolean>? = notificationDelegate.sendMessageIncomingNotification(name, tel, content, time)

    /**
     * 发送消息操作
     * @param name 消息的名称
     * @param tel 消息的电话号码
     * @param content 消息的内容
     * @param time 消息的时间
     * @param operationType 操作的类型
     */
    fun sendMessageOperation(name: String?, tel: String?, content: String?, time: String?, operationType: Ins.INS_OPERATE_TYPE) {
        // Unlike the other notification senders, this one returns nothing, so the caller has no
        // command to wait on.
        notificationDelegate.sendMessageOperation(name, tel, content, time, operationType)
    }

    /**
     * 发送配对码到设备
     * @param title 配对码的标题
     * @param pairingCode 配对码的值
     * @param time 配对码的时间
     */
    fun sendPairingCodeToDevice(
        title: String?,
        pairingCode: String?,
        time: String?
    ): BaseCommand<Boolean> = notificationDelegate.sendPairingCodeToDevice(title, pairingCode, time)

    /** ---------------------------------------------------提醒功能 end-----------------------------------------------------*/


    /** 主题 */

    /** 编辑主题颜色 发送到设备*/
    fun setThemeColor(themeIndex: Int, color: Int): BaseCommand<Boolean> = themeDelegate.setThemeColor(themeIndex, color)

    /** 读取所有主题样式信息*/
    fun readAllTheme(): BaseCommand<List<theme_infor_msg>> = themeDelegate.readAllTheme()

    /** 发送主题数据给硬件 */
    fun sendThemeFile() = themeDelegate.sendThemeFile()

    /** 应用一个设备上的主题*/
    fun useTheme(themeIndex: Int) = themeDelegate.useTheme(themeIndex)

    /**
     * Reads the dark-theme settings through the theme delegate.
     */
    fun readDarkThemes() = themeDelegate.readDarkThemes()

    /**
     * Sends the chosen dark mode enum through the theme delegate.
     */
    fun setDarkTheme(mode: Theme.enum_theme_dark_mode) = themeDelegate.setDarkTheme(mode)

    /**
     *  Wifi命令
     */
    fun readWiFiList(): BaseCommand<List<WiFiData>> = wifiDelegate.readWiFiList()

    /**
     * password may be null and is passed through; the Byte? result is produced by the Wi-Fi
     * delegate.
     */
    fun sendConnectWiFi(ssid: String, password: String?): BaseCommand<Byte?> = wifiDelegate.sendConnectWiFi(ssid, password)

    /**
     * Reads whether Wi-Fi is on through the older Wi-Fi delegate, not newWiFiDelegate.
     */
    fun readWiFiStatus() = wifiDelegate.readWiFiStatus()

    /**
     * Turns Wi-Fi on or off through the same older delegate.
     */
    fun writeWiFiStatus(isOpen: Boolean) = wifiDelegate.writeWiFiStatus(isOpen)

    /**
     * Reads the automatic Wi-Fi setting, the counterpart of writeWiFiAutoStatus.
     */
    fun readWiFiAutoStatus() = wifiDelegate.readWiFiAutoStatus()

    /**
     * Writes the automatic Wi-Fi setting.
     */
    fun writeWiFiAutoStatus(isOpen: Boolean) = wifiDelegate.writeWiFiAutoStatus(isOpen)

    /**
     * Sends the auto-upload message; the nullable Boolean result comes from the delegate.
     */
    fun setWiFiUpload(wifiUploadData: CyclingData.cycling_data_auto_upload_message): BaseCommand<Boolean?> = wifiDelegate.setWiFiUpload(wifiUploadData)

    /** 固件升级-------------------------- Start ----------------------------------- */

    /**
     * 发送进入 DFU 模式的命令
     * @return BaseCommand<Byte> 命令的返回值
     */
    fun sendEnterDFU() = firmwareUpdateDelegate.sendEnterDFU()

    /** 发送固件文件到设备 */
    fun sendFirmwareFileToDevice(firmwareFile: File, onProgress: ((Int) -> Unit)? = null): BaseCommand<Byte> =
        firmwareUpdateDelegate.sendFirmwareFileToDevice(firmwareFile, onProgress)

    /** 固件升级 */
    fun updateFirmware(
        firmwareData: FirmwareData,
        onFirmwareUpdateStatusResponse: ((Byte) -> Unit)? = null,
        onFirmwareUpdateProgress: ((Int) -> Unit)? = null
    ) {
        // Returns nothing; both outcomes come only through the two optional callbacks, so passing
        // neither leaves the caller with no result.
        firmwareUpdateDelegate.updateFirmware(firmwareData, onFirmwareUpdateStatusResponse, onFirmwareUpdateProgress)
    }

    /** 注销 DFU 进度监听 */
    fun unregisterProgressListener(dfuProgressListener: DfuProgressListener? = null) {
        // A null listener is ignored; otherwise it is removed from the DFU service's listeners,
        // which undoes the registration made in upgradeByDFU.
        if (dfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener)
        }
    }

    /** 移除指定 设备. */
    public override fun removeBond(): Request {
        // Widens the base method to public. The returned Request only runs once the caller
        // enqueues it.
        return super.removeBond()
    }

    /** 刷新设备缓存 */
    public override fun refreshDeviceCache(): Request {
        // Also public only by override. The refresh happens when the returned Request is enqueued.
        return super.refreshDeviceCache()
    }

    /** 清理剩余任务 */
    fun clearLeftTask() {
        // Keeps only the head of the generation's queue and drops everything queued behind it.
        // Example: [A, B, C] becomes [A]. Generations 1 and 2 use firstQueue and generation 3 uses
        // thirdQueue; any other generation, or a null device type, leaves every queue untouched,
        // and fourthQueue is never trimmed.
        when (iGPDeviceType?.generation) {
            1, 2 -> while (firstQueue.size > 1) {
                firstQueue.remove(firstQueue.last())
            }

            3 -> while (thirdQueue.size > 1) {
                thirdQueue.remove(thirdQueue.last())
            }
        }
    }
    /** 固件升级-------------------------- End ----------------------------------- */


    /** 地图 --------------------------START ----------------------------------- */
    /**
     * 取消下载地图
     */
    fun cancelDownloadMap() = mapDelegate.cancelDownloadMap()

    /**
     * 发送下载地图命令给硬件
     * @param mapData 地图数据
     * @return BaseCommand<List<MapData>>
     */
    fun sendDownloadMap(vararg mapData: MapData) = mapDelegate.sendDownloadMap(*mapData)

    /**
     * 发送更新地图命令给硬件
     * @param mapData 地图数据
     * @return BaseCommand<Byte>
     */
    fun sendUpdateMap(vararg mapData: MapData) = mapDelegate.sendUpdateMap(*mapData)

    /**
     * 从设备端删除地图
     * @param mapData 地图数据
     * @return BaseCommand<Byte>
     */
    fun deleteMap(vararg mapData: MapData) = mapDelegate.deleteMap(*mapData)

    /**
     * 获取所有本地图的信息信息
     * @return BaseCommand<List<MapData>>
     */
    fun readMapList() = mapDelegate.readMapList()

    /**
     * 读取地图更新进度
     * @return BaseCommand<List<MapData>>
     */
    fun readMapUpdateProgress() = mapDelegate.readMapUpdateProgress()

    /**
     * 删除所有指定范围的地图
     * @param areaType 地区类型
     * @return BaseCommand<Byte>
     */
    fun deleteAllMapInSpecifiedIsland(areaType: Int) = mapDelegate.deleteAllMapInSpecifiedIsland(areaType)

    /** 设置地图是否自动旋转 */
    fun configMapRotation(isAutoRotation: Boolean): BaseCommand<Boolean> = mapDelegate.configMapRotation(isAutoRotation)

    /** -------------------地图------------------- START */
    /** -----导航地图------ START */
    fun sendNavigationMapFile(mapFileBytes: ByteArray, fileName: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> =
        mapDelegate.sendNavigationMapFile(mapFileBytes, fileName, onProgress)

    /**
     * File overload of the byte-array version above; both forward to mapDelegate with the same
     * name and progress callback.
     */
    fun sendNavigationMapFile(mapFile: File, fileName: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean> =
        mapDelegate.sendNavigationMapFile(mapFile, fileName, onProgress)

    /**
     * Reads the navigation maps within the given range; unlike the route and activity reads, the
     * range cannot be null.
     */
    fun readNavigationMapList(range: file_list_get_message) = mapDelegate.readNavigationMapList(range)

    /**
     * Deletes the listed navigation map entries through mapDelegate.
     */
    fun deleteNavigationMap(mapList: List<MapNew.map_list_message>) = mapDelegate.deleteNavigationMap(mapList)

    /**
     * Reads the navigation map list information.
     */
    fun readNavigationMapListInfo() = mapDelegate.readNavigationMapListInfo()

    /**
     * Unlike the other map reads, this returns a Flow of nullable lists instead of a command.
     */
    fun readAllNavigationMapList(): Flow<List<MapNew.map_list_message>?> = mapDelegate.readAllNavigationMapList()
    /** -----导航地图------ END */

    /** -------------------地图------------------- END */
    /** 地图 --------------------------END ----------------------------------- */


    /**
     * 设备连接，配对，绑定 命令
     */
    fun readBondingInformation() = pairBindingDelegate.readBondingInformation()

    /**
     * 发送绑定/取消绑定的消息
     * @param bleData 绑定状态数据
     * @return BaseCommand 返回是否成功
     */
    fun sendBondingStatus(bleData: BleData) = pairBindingDelegate.sendBondingStatus(bleData)

    /** 取消绑定 */
    fun sendCancelBonding() = pairBindingDelegate.sendCancelBonding()

    /**
     * 请求绑定
     */
    @Deprecated("废弃")
    fun requestBonding() = pairBindingDelegate.requestBonding()

    /**
     * Resumes true when the insecure bond request succeeds and false on any failure status.
     * suspendCoroutine ignores cancellation, so the caller stays suspended until the request
     * finishes.
     */
    suspend fun toCreateBond(): Boolean = suspendCoroutine { continuation ->
        log("去请求绑定", "start")
        createBondInsecure().done {
            log("去请求绑定", "绑定成功")
            continuation.resume(true)
        }.fail { _, status ->
            log("去请求绑定", "绑定失败 $status")
            continuation.resume(false)
        }.enqueue()
    }

    /**
     * 请求绑定
     */
    @Throws(CommandError::class)
    suspend fun requestBonding2(): Boolean? = pairBindingDelegate.requestBonding2()

    /**
     * 读取出厂测试信息
     */
    fun readAllTest() = factorySettingsDelegate.readAllTest()

    /**
     * 写入序列号及goMoreKey
     * @param sn: String 序列号
     * @param goMoreKey: String? 可以为空
     * @return BaseCommand<Boolean> 是否成功
     */
    fun writeSerialNumber(
        sn: String,
        goMoreKey: String? = null
    ) = factorySettingsDelegate.writeSerialNumber(sn, goMoreKey)

    /**
     * 读取序列号
     * @return BaseCommand<String> 序列号
     */
    fun readSerialNumber(): BaseCommand<String> = factorySettingsDelegate.readSerialNumber()

    /**
     * 读取序列号信息
     * @return [factory_sn_message] 序列号信息
     */
    fun readSerialNumberInfo() = factorySettingsDelegate.readSerialNumberInfo()

    /**
     * 读取GPS控制命令
     * @return factory_msg
     */
    fun readGPSControlCommand() = factorySettingsDelegate.readGPSControlCommand()

    /**
     * 获取传感器信息
     * @return factory_msg
     */
    fun readSenorInformation() = factorySettingsDelegate.readSenorInformation()

    /**
     * 获取RTC信息
     * @return factory_msg
     */
    fun readRTC() = factorySettingsDelegate.readRTC()

    /**
     * Sets the RTC of device based on the given [rtc_message].
     *
     * @param message The [rtc_message] containing the new RTC settings.
     * @return A [BaseCommand<Boolean>] object to execute the command, returning a boolean value.
     */
    fun setRTC(message: rtc_message) = factorySettingsDelegate.setRTC(message)

    /**
     * 读取内存信息
     * @return BaseCommand<factory_msg>
     */
    fun readMemoryInformation() = factorySettingsDelegate.readMemoryInformation()

    /**
     * 读取电池信息
     * @return BaseCommand<battary_message>
     */
    fun readBatteryInformation() = factorySettingsDelegate.readBatteryInformation()

    /**
     * 读取GPS与GNSS属性及参数
     * @return BaseCommand<factory_msg>
     */
    fun readGPSGNSS() = factorySettingsDelegate.readGPSGNSS()

    /**
     * 设置GPS-GNSS属性及参数
     * @param message  用于 GPS-GNSS 相关配置的 Protobuf 消息
     * @return BaseCommand<Boolean>
     */
    fun setGPSGNSS(message: gps_gnss_message): BaseCommand<Boolean> = factorySettingsDelegate.setGPSGNSS(message)

    /**
     * 读取滤波器信息
     * @return factory_msg
     */
    fun readFilter() = factorySettingsDelegate.readFilter()

    /**
     * 设置滤波器信息
     * @param message filter_message
     * @return BaseCommand<Boolean>
     */
    fun setFilter(message: filter_message): BaseCommand<Boolean> = factorySettingsDelegate.setFilter(message)

    /**
     * 读取日出和日落时间
     * @return BaseCommand<factory_msg>
     */
    fun readSunriseAndSunsetTime() = factorySettingsDelegate.readSunriseAndSunsetTime()

    /**
     * 设置日出时间和日落时间
     * @param message sun_time_message
     * @return BaseCommand<Boolean>
     */

    fun setSunTime(message: sun_time_message): BaseCommand<Boolean> = factorySettingsDelegate.setSunTime(message)

    /**
     * 写入控制命令
     * @param message 包含控制信息的消息
     * @return BaseCommand<Boolean> 写入结果
     */

    fun setControlCommand(message: control_message): BaseCommand<Boolean> = factorySettingsDelegate.setControlCommand(message)

    /**
     * 设置坐标
     * @param message gps_coordinate_message
     * @return BaseCommand<Boolean>
     */
    fun setCoordinate(message: gps_coordinate_message) = factorySettingsDelegate.setCoordinate(message)

    /**
     * 模拟Fit文件
     * @param message sim_fit_message
     * @return BaseCommand<Boolean>
     */
    fun simulateFitFile(message: sim_fit_message) = factorySettingsDelegate.simulateFitFile(message)

    /**
     * 设置省电间隔
     * @param message power_save_message
     * @return BaseCommand<Boolean>
     */
    fun setPowerSavingTime(message: power_save_message) = factorySettingsDelegate.setPowerSavingTime(message)

    /** 电子路书 */
    /** 读取电子路书数量 */
    fun readElectronicRoadBookNum() = electronicRoadBookDelegate.readElectronicRoadBookNum()

    /** 读取电子路书列表 */
    fun readElectronicRoadBookList(): BaseCommand<List<RouteBook.route_book_infor_message>?> = electronicRoadBookDelegate.readElectronicRoadBookList()

    /** 删除电子路书 */
    fun deleteElectronicRoadBook(fileId: Int, fileName: String): BaseCommand<Boolean?> = electronicRoadBookDelegate.deleteElectronicRoadBook(fileId, fileName)

    /** 发送电子路书文件 */

    fun sendElectronicRoadBookFile(fileId: Int, file: File, fileName: String, onProgress: ((Int) -> Unit)? = null): BaseCommand<Boolean?> =
        electronicRoadBookDelegate.sendElectronicRoadBookFile(fileId, file, fileName, onProgress)

    /**
     * Selects a stored road book by id and name; the nullable Boolean result comes from the
     * delegate.
     */
    fun useElectronicRoadBook(fileId: Int, fileName: String): BaseCommand<Boolean?> = electronicRoadBookDelegate.useElectronicRoadBook(fileId, fileName)


    /** 语言包 ----------------------start---------------------------------------- */
    fun readLanguagePackList(): BaseCommand<LanguagePack.language_pack_msg> = languagePackDelegate.readLanguagePackList()

    /**
     * Reads language pack information, a separate command from readLanguagePackList.
     */
    fun readLanguagePackInformation() = languagePackDelegate.readLanguagePackInformation()

    /**
     * Spreads the given types into one delete; calling with none passes an empty array.
     */
    fun deleteLanguagePack(vararg type: LANGUAGE_TYPE) = languagePackDelegate.deleteLanguagePack(*type)

    /**
     * Reads the language pack through the language pack delegate.
     */
    fun readLanguagePack() = languagePackDelegate.readLanguagePack()

    /**
     * Selects which installed language type to use.
     */
    fun setLanguagePack(type: LANGUAGE_TYPE) = languagePackDelegate.setLanguagePack(type)

    /**
     * Sends a download URL for one language type.
     */
    fun writeLanguagePackDownloadUrl(languageType: LANGUAGE_TYPE, url: String) = languagePackDelegate.writeLanguagePackDownloadUrl(languageType, url)

    /**
     * Sends a language pack file with an optional integer progress callback.
     */
    fun sendLanguagePackFileSingleChannel(languagePackFile: File, fileName: String, onProgress: ((Int) -> Unit)? = null) =
        languagePackDelegate.sendLanguagePackFileSingleChannel(languagePackFile, fileName, onProgress)

    /** 语言包 ----------------------end---------------------------------------- */


    /** 传感器 -----------------start ------------------------ */

    /** 获取传感器列表信息 */
    fun readSensorList(): BaseCommand<List<sensor_data_message>> = sensorDelegate.readSensorList()

    /** 删除选中的传感器 */
    fun deleteSensor(sensorDataMsg: sensor_data_message): BaseCommand<Boolean> = sensorDelegate.deleteSensor(sensorDataMsg)

    /** 写入传感器列表相关设置 */
    fun setSensor(sensorDataMsg: sensor_data_message): BaseCommand<Boolean> = sensorDelegate.setSensor(sensorDataMsg)

    /** 连接传感器 */
    fun connectSensor(sensorDataMsg: sensor_data_message): BaseCommand<Boolean> = sensorDelegate.connectSensor(sensorDataMsg)

    /** 断开传感器连接 */
    fun exitSensorPage(): BaseCommand<Boolean> = sensorDelegate.exitSensorPage()

    /** 传感器功率校准 */
    fun sensorPowerCalibration(): BaseCommand<Boolean> = sensorDelegate.sensorPowerCalibration()

    /** ----------------end--------------- */


    /** ---------------------------------------------------------------Start----------------------------------------------------------------------*/
    /** 团队信息 的命令发送 */
    /** ---------------------------------------------------------------Start----------------------------------------------------------------------*/

    /**
     * 根据提供的团队信息数据列表，发送数据到设备。
     *
     * @param teamInformationList 包含多个 [TeamInformationBean] 的列表，用于发送这些团队信息到设备。
     */
    fun sendTeamInformationData(teamInformationList: List<TeamInformationBean>) {
        val cmd = WriteCommand.SendTeamInformation
        TeamInformationServiceFactory().getMessage(teamInformationList)
    }

    /**
     * 发送团队各成员的实时位置等信息
     * 返回值取决于具体的命令结果
     */
    fun sendTeamMembersInfo(teamInfoDataList: List<team_info_data_msg>) = otherDelegate.sendTeamMembersInfo(teamInfoDataList)


    /** -------------------------------------------读取实时数据 ------------------------------------------------------  */
    fun readRealTimeTrackData() {
        val cmd = WriteCommand.ReadRealTimeTrackData
        RealTimeTraceServiceFactory().getMessage(RealTimeTrace.REAL_TIME_TRACE_OPERATE_TYPE.enum_REAL_TIME_TRACE_OPERATE_TYPE_GET)
    }


    /** -------------------------------------------读取设备的相关信息(电量，解绑按键，异常错误状态，软硬件版本)------------------------------------------------------  */
    /** 发送天气数据给设备。 */
    fun sendWeatherInformation(weather: WeatherData) = otherDelegate.sendWeatherInformation(weather)

    /**
     * Reports a weather error type to the device in place of weather data.
     */
    fun sendWeatherError(weatherErrorType: WeatherErrorType) = otherDelegate.sendWeatherError(weatherErrorType)

    /** 发送星历数据  */
    fun writeEphemerisData(
        weatherData: WeatherData,
        onProgress: ((Int) -> Unit)? = null
    ): FileCommand<Boolean>? = otherDelegate.writeEphemerisData(weatherData, onProgress)

    /**
     * Reads device information through otherDelegate.
     */
    fun readDeviceInformation() = otherDelegate.readDeviceInformation()

    /**
     * memberID defaults to an empty string but may also be passed as null.
     */
    fun writeDeviceInformation(settings: DeviceSettings, memberID: String? = "") =
        otherDelegate.writeDeviceInformation(settings, memberID)

    /**
     * Reads the version message through otherDelegate.
     */
    fun readVersionMsg() = otherDelegate.readVersionMsg()

    /**
     * Returns a FileCommand for the log content. logType defaults to 0, the same default as
     * readLogNumber.
     */
    fun readLog(logType: Int = 0): FileCommand<Log.log_msg> = otherDelegate.readLog(logType)

    /**
     * Reads the log count for the same logType that readLog uses.
     */
    fun readLogNumber(logType: Int = 0): BaseCommand<Log.log_msg> = otherDelegate.readLogNumber(logType)

    /**
     * Reads device status through otherDelegate.
     */
    fun readDeviceStatus() = otherDelegate.readDeviceStatus()

    /** ----------------------------end--------------------------------------------------------  */


    /**
     * 读取智能通知服务的开关状态
     *
     * @return BaseCommand<Int> 返回智能通知服务的状态值
     */
    fun readTheSwitchStatusOfTheSmartNotificationService() = notificationDelegate.readTheSwitchStatusOfTheSmartNotificationService()

    /**
     * 开启或关闭警报通知服务。
     *
     * @param isOpen 如果为 `true`，则启动警报通知服务；如果为 `false`，则停止服务。
     */
    fun startAlertNotificationService(isOpen: Boolean) = notificationDelegate.startAlertNotificationService(isOpen)

    /** 发送给设备的启动命令 ------------start */
    fun readFirmwareVersion(retryTime: Int? = null) = firmwareUpdateDelegate.readFirmwareVersion(retryTime)

    /**
     * 重启蓝牙设备
     */
    fun rebootDevice() = firmwareUpdateDelegate.rebootDevice()

    /** 发送给设备的启动命令 ------------end */

    fun getCommandStatus(headerBytes: ByteArray?) = kotlin.runCatching { headerBytes!![7] }.getOrNull()

    /**
     * Byte 7 is the status byte read by getCommandStatus, and 0 means success. A null array or one
     * with fewer than 8 bytes gives null instead of throwing, because runCatching catches the
     * failed access.
     */
    fun isCommandStatusSuccess(headerBytes: ByteArray?) = kotlin.runCatching { headerBytes!![7].toInt() == 0 }.getOrNull()

    /**
     * Returns byte 7 only for frames whose byte 0 is 2; any other frame, or null or short input,
     * gives null. Example: a frame starting 02 whose byte 7 is 05 returns 5.
     */
    fun commandErrorStatus(headerBytes: ByteArray?) = kotlin.runCatching { if (headerBytes!![0].toInt() == 2) headerBytes[7] else null }.getOrNull()


    /**
     * Returning true makes the library clear the device's GATT cache after a disconnect, so
     * services are discovered again on the next connection.
     */
    override fun shouldClearCacheWhenDisconnected(): Boolean = true


    /**
    通过无线写入单通道命令
     */
    fun writeCharacteristicToDevice(
        characteristic: BluetoothGattCharacteristic?, data: ByteArray
    ) {
        // Writes the whole array as one no-response write, with no splitting. A null
        // characteristic does nothing, with no log.
        characteristic?.let {
            log("writeCharacteristicToDevice", " 将给定数据写入特征 size = " + data.size)
            writeCharacteristic(it, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue()
        }
    }

    /** 开启或关闭 HR40 数据收集 */
    fun collectionDataForHr40(isOpen: Boolean) {
        // Sends a single byte on channel 1's Rx characteristic: 1 starts collection and 0 stops
        // it.
        val bytes = if (isOpen) byteArrayOf(1) else byteArrayOf(0)
        writeCharacteristic(mRxCharacteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).with { _, _ ->
            log("测试", "开始收集数据")
        }.enqueue()
    }

    /** 读取 电量 服务 */
    fun readBattery() {
        // A successful read posts into the same batteryLiveDate as battery notifications. A
        // failure, including a missing characteristic, is only logged.
        readCharacteristic(mBatteryLevelCharacteristic).with { _: BluetoothDevice?, data: Data ->
            batteryLiveDate.let { it.postValue(data) }
        }.fail { _: BluetoothDevice?, _: Int ->
            log(android.util.Log.WARN, "Battery Level characteristic not found")
        }.enqueue()
    }

    /**
     * Cancellable: if the caller is cancelled, it stops waiting while the read request may still
     * run. Failure resumes with null.
     */
    suspend fun readBatteryServiceSuspend(): Data? = suspendCancellableCoroutine { cor ->
        readCharacteristic(mBatteryLevelCharacteristic).with { _, data ->
            cor.resume(data)
        }.fail { _, _ ->
            cor.resume(null)
        }.enqueue()
    }

    /**
     * 读取连接设备的厂商名
     */
    fun readManufacturerName() = readCharacteristic(mManufacturerNameCharacteristic).with { _, _ ->

    }.fail { _, _ ->
        log(android.util.Log.WARN, "device characteristic not found")
    }.enqueue()

    /**
     * 读取连接设备的设备名
     */
    fun readDeviceName() {
        readCharacteristic(mDeviceNameCharacteristic).with { _, data ->
            StringUtils.bytesToHexString(data.value)
            kotlin.runCatching {
                "" + data.getStringValue(0)
            }
        }.fail { _, _ ->
            log(android.util.Log.WARN, "device characteristic not found")
        }.enqueue()
    }

    /**
     * Resumes with null on failure. The decoded string can also be null when the read value itself
     * is null.
     */
    suspend fun readDeviceNameSuspend(): String? = suspendCoroutine { cor ->
        readCharacteristic(mDeviceNameCharacteristic).with { _, data ->
            cor.resume(data.getStringValue(0))
        }.fail { _, _ ->
            cor.resume(null)
        }.enqueue()
    }

    /** 写入连接设备的设备名 */
    suspend fun writeDeviceNameSuspend(name: String): Boolean = suspendCoroutine { cor ->
        writeCharacteristic(mDeviceNameCharacteristic, name.toByteArray(Charsets.UTF_8), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).done {
            // True only after the library reports the UTF-8 bytes written with no-response; any
            // failure resumes false.
            cor.resume(true)
        }.fail { _, _ ->
            cor.resume(false)
        }.enqueue()
    }

    /**
     * 读取连接设备的硬件版本
     */
    suspend fun readHardwareVersion(): Data? = suspendCoroutine { cor ->
        readCharacteristic(mHardwareVersionCharacteristic).with { _, data ->
            cor.resume(data)
        }.fail { _, _ ->
            log(android.util.Log.WARN, "device characteristic not found")
            cor.resume(null)
        }.enqueue()
    }

    /**
     * Suspending counterpart of the callback overload below; it resumes with null on failure and
     * writes no log.
     */
    suspend fun readSoftwareVersion(): Data? = suspendCoroutine { cor ->
        readCharacteristic(mSoftwareVersionCharacteristic).with { _, data ->
            cor.resume(data)
        }.fail { _, _ ->
            cor.resume(null)
        }.enqueue()
    }

    /** 读取连接设备的软件版本 */
    fun readSoftwareVersion(onSoftwareVersionDataReceived: (BluetoothDevice, Data) -> Unit) =
        readCharacteristic(mSoftwareVersionCharacteristic).with { device, data -> onSoftwareVersionDataReceived.invoke(device, data) }.fail { _, _ ->
            log(android.util.Log.WARN, "device characteristic not found")
        }.enqueue()

    /** 获取设备当前的 RSSI 信号强度 */
    suspend fun sendReadRssi(): Int? = suspendCoroutine { cor ->
        readRssi().with { _, rssi ->
            cor.resume(rssi)
        }.fail { _, _ ->
            cor.resume(null)
        }.enqueue()
    }

    /** 读取制造商 ID */
    fun readManufacturerID() {
        writeCharacteristic(mRxCharacteristic, Command.readFactoryIdCommand(), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).before {
            val command = WriteCommand.ReadID
        }.enqueue()
    }


    /**
     * 发送重置命令
     *
     */
    fun sendRest() {
        writeCharacteristic(mRxCharacteristic, Command.sendResetCommand(), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).before {
            val command = WriteCommand.Rest
        }.enqueue()
    }

    /**
     * 写入 制造商 ID
     *
     * @param id
     */
    fun writeManufacturerID(id: String) {
        writeCharacteristic(mRxCharacteristic, Command.modifyFactoryId(id), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).before {
            val command = WriteCommand.WriteID
        }.enqueue()
    }

    /**
     * 写入制造商名称
     *
     */
    fun writeManufacturerName(name: String) {
        writeCharacteristic(mRxCharacteristic, Command.modifyFactoryName(name), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).before {
            val command = WriteCommand.WriteManufacturerName
        }.enqueue()
    }


    fun setLogFile(file: File) {
        mLogFile = file
    }

    fun setLoggerCallBack(logger: LoggerCallBack) {
        mLoggerCallBack = logger
    }

    /** 设置首选 PHY 为 LE 2M */
    fun setPhy2M(
        callBack: ((Boolean) -> Unit)? = null
    ) {
        // Only generation 4 devices request LE 2M in both directions. For any other generation
        // nothing is enqueued and callBack is never called, so callers must not wait on it.
        if (iGPDeviceType?.generation == 4) {
            setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED).with { device, txPhy, rxPhy ->
                log("setPreferredPhy ", "success  tx:$txPhy rx:$rxPhy")
                callBack?.invoke(true)
            }.fail { _, status ->
                log("setPreferredPhy ", "失败 $status")
                callBack?.invoke(false)
            }.enqueue()
        }
    }

    /**
     * Generation 1 to 3 devices, and a null device type, send straight away. A generation 4 device
     * whose name supports MTU 247 asks for that MTU first whenever the current one is below 247.
     */
    fun sendAfterRequestMtu(
        sendCharacteristicNumber: Int,
        sendData: ByteArray,
        confirmData: ByteArray,
        baseCommand: BaseCommand<*>,
    ) {
        if (iGPDeviceType?.generation != 4) {
            send(sendCharacteristicNumber, sendData, confirmData, baseCommand)
        } else {


            log("NEW SDK", " --------------------当前 mtu= $mtu , deviceName=${iGPDeviceType?.deviceName}")
            // Example: a supported device connected at MTU 23 requests 247 before sending, while
            // one already at 247 sends at once. Success and failure both go on to send, so a
            // refused request leaves packets at the old size.
            if (DeviceConstant.isSupportMTU247(iGPDeviceType?.deviceName) && mtu < 247) {
                requestMtu(247).done {
                    log("NEW SDK", " --------------------requestMtu success")
                    send(sendCharacteristicNumber, sendData, confirmData, baseCommand)
                }.fail { _, status ->
                    log("NEW SDK", " --------------------requestMtu fail: status= $status")
                    send(sendCharacteristicNumber, sendData, confirmData, baseCommand)
                }.enqueue()
            } else {
                send(sendCharacteristicNumber, sendData, confirmData, baseCommand)
            }

        }
    }

    /**
     * Writes one command's payload to the chosen channel and, for some generations, a confirmation
     * frame after it. Channel numbers 1 to 4 map to the Rx characteristics. The payload is split
     * into packets whose size the library supplies, and baseCommand sees each packet and can stop
     * the write.
     */
    fun send(
        sendCharacteristicNumber: Int,
        sendData: ByteArray,
        confirmData: ByteArray,
        baseCommand: BaseCommand<*>
    ) {
        // Any other channel number, or a channel whose characteristic is null, returns without
        // sending anything and without telling baseCommand.
        val characteristic = when (sendCharacteristicNumber) {
            1 -> mRxCharacteristic
            2 -> mControlRxCharacteristic
            3 -> mThirdRxCharacteristic
            4 -> mFourthRxCharacteristic
            else -> null
        } ?: return
        // typeString only records the characteristic's declared write type for the log; the write
        // itself always uses no-response.
        val typeString = if (characteristic.writeType == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) "WRITE_TYPE_NO_RESPONSE" else "WRITE_TYPE_DEFAULT"
        // Each chunk starts at index times the chunk size. Example: 500 bytes with a chunk size of
        // 244 gives chunks of 244, 244 and 12 bytes for indexes 0 to 2; at index 3 the length is
        // negative, null is returned and the write ends. Setting stopSending also returns null and
        // ends it early, and onPacketSent sees each chunk as it is produced.
        writeCharacteristic(characteristic, sendData, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).split { data: ByteArray, index: Int, defaultMtu: Int ->
            var sendData: ByteArray? = null
            (index * defaultMtu).let {
                val length = min(defaultMtu, data.size - it)
                if (length > 0 && !baseCommand.stopSending) {
                    val buf = ByteArray(length)
                    System.arraycopy(data, it, buf, 0, length)
                    baseCommand.onPacketSent(buf, index)
                    sendData = buf
                } else {
                    log("NEW SDK ", "stopSending:${baseCommand.stopSending}, 结束 length=$length")
                }
            }

            sendData
        }.done {
            log("NEW SDK Data channel $sendCharacteristicNumber", "wrValue success--> :size=${sendData.size},for: ${characteristic.uuid}, type: $typeString, mtu: $mtu")
            // Only generation 2 and 3 devices get confirmData on the control channel, and only
            // after every packet of the data write is done; generation 1 and 4 devices get nothing
            // extra. Failures of either write are only logged, so baseCommand is not informed from
            // here.
            if (iGPDeviceType?.generation == 2 || iGPDeviceType?.generation == 3) {
                writeCharacteristic(mControlRxCharacteristic, confirmData, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).done {
                    log("NEW SDK Control channel", "wrValue--> :${confirmData.toHexString()}, for: ${mControlRxCharacteristic?.uuid}")
                }.fail { device, status ->
                    log("NEW SDK Control channel", "wrValue crash了 status:$status , for: ${mControlRxCharacteristic?.uuid}")
                }.enqueue()
            }
        }.fail { device, status ->
            log("NEW SDK Data channel ", "wrValue crash了 status:$status , for: ${characteristic.uuid}")
        }.enqueue()
    }

    /** 读取雷达侦测的报文数据和加速度数据回来 */
    internal val channel3ReceivedDeviceDataCommand: ReceivedDeviceDataCommand by lazy {
        // A single shared instance, built on first use with the synchronised default lazy, for
        // parsing channel 3 radar detection and accelerometer data.
        ReceivedDeviceDataCommand()
    }

}
