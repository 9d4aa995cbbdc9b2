package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.CheckResult
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.CyclingStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WeatherErrorType
import com.melnevel.blelib.bean.AirPressure
import com.melnevel.blelib.bean.Back
import com.melnevel.blelib.bean.BleData
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.CurrentWeather
import com.melnevel.blelib.bean.DayWeather
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ephemeris
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.bean.HourWeather
import com.melnevel.blelib.bean.InputUserInfo
import com.melnevel.blelib.bean.Media
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_FILE_TYPE
import com.melnevel.blelib.bean.RoutePlan.ROUTE_TURN_PROMPT
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.blelib.ktx.writeAccessoriesHeartRateZone
import com.melnevel.blelib.utils.FitNative
import com.melnevel.blelib.utils.FitResultCode
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.SportActivity
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.core.ASyncActivityFailureInfoRequestBean
import com.melnevel.globalapp.core.AddLiveTrackDataResponse
import com.melnevel.globalapp.core.AddOrUpdateDeviceConnectRequestBean
import com.melnevel.globalapp.core.CheckUploadedFileInfoRequestBean
import com.melnevel.globalapp.core.GetFirmwareUpdateInfoResponse
import com.melnevel.globalapp.core.GetWeatherForecastRequestBean
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RecommendDevice
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.core.UploadActivityByOssV2RequestBean
import com.melnevel.globalapp.core.UploadErrorActivityByOssRequestBean
import com.melnevel.globalapp.core.UploadTheErrorFileRequestBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.GetShareUrlRequestBean
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData
import com.melnevel.globalapp.devicemodule.bean.NewLiveTrackSummaryData
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.sensor.util.SensorHelper
import com.melnevel.globalapp.devicemodule.service.helper.SyncActivityHelper
import com.melnevel.globalapp.devicemodule.service.manager.ActivitySyncManager
import com.melnevel.globalapp.devicemodule.service.manager.LightManager
import com.melnevel.globalapp.devicemodule.service.music.IgsMediaControllerUtils
import com.melnevel.globalapp.devicemodule.service.usecase.GetBatteryLevelUseCase
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.devicemodule.service.watch.WatchManagerHelper
import com.melnevel.globalapp.devicemodule.service.whetherTheSyncedActivitiesAreSuccessful as syncedActivitiesCheck
import com.melnevel.globalapp.equipment.toggle
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.more.tool.LogDebugInfo
import com.melnevel.globalapp.userinfo.UpdatePersonalSettingsHelper
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.GetUrlByTypeUtil
import com.melnevel.globalapp.util.IgsNetworkUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.bluetooth.MyBluetoothUtils
import com.melnevel.globalapp.util.data_collection.ActivityCountAboveMaxCountDataCollection
import com.melnevel.globalapp.util.data_collection.Collected20DataAllNotSync
import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.melnevel.globalapp.util.data_collection.GetActivityListDataCollection
import com.melnevel.globalapp.util.data_collection.GetActivityListStepName
import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import com.melnevel.globalapp.util.file.WriteTextToFileUtils
import com.melnevel.globalapp.util.fit.FitFileParserHelper
import com.melnevel.globalapp.util.helper.TrainHelper
import com.melnevel.globalapp.util.map.LatLng
import com.melnevel.globalapp.util.map.PolylineEncoding
import com.swallowsonny.convertextlibrary.toHexString
import java.io.InterruptedIOException
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 设备连接具体业务逻辑
 *
 * Holds per-connection state; the volatile fields are written from suspend checks and may be read
 * on other threads.
 */
class DeviceBleManagerHandler(var manager: IGPDeviceManager?) {
    companion object {
        /**
         * 1000 * 2 = 2000 ms, the same interval startLiveTrack uses between readDeviceStatus
         * polls.
         */
        const val READ_DEVICE_STATUS_GAP_TIME = 1000 * 2L //读取设备状态的时间间隔

        /**
         * 1000 * 10 = 10,000 ms, the same interval startLiveTrack uses between uploads of the
         * cached live track.
         */
        const val SEND_LIVE_TRACK_DATA_GAP_TIME = 1000 * 10L //发送直播轨迹的时间间隔

        /**
         * Sentinel coordinate: readDeviceStatus discards a GPS sample when latitude equals
         * INVALID_LAT and longitude equals INVALID_LNG at the same time. A zero in either
         * coordinate is rejected by a separate check.
         */
        const val INVALID_LAT: Double = 2.147483648E9
        const val INVALID_LNG: Double = 2.147483648E9

        /**
         * Maps a route file type to the extension string stored in DeviceRouteInfo.routeType.
         * toDeviceRouteInfoList looks types up with getValue, which throws NoSuchElementException
         * for any type missing here. An INVALID type is reported as "cnx", the same as the CNX
         * type.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_CNX to "cnx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_FIT to "fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX to "gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_XML to "xml",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID to "cnx",
        )
    }

    /**
     * Counts device log entries. uploadDevLogToServer adds one for each entry that comes back null
     * or without content, and both callbacks in insertDeviceLogToWeb set it back to zero.
     */
    var uploadCount = 0

    //连接状态回调
    var connectCallBack: ((StateDuringConnection) -> Unit)? = null

    /**
     * Watch SDK handle passed to WatchManagerHelper. The lazy helper is built with whatever value
     * this holds when watchManagerHelper is first read.
     */
    var creekManager: CreekManager? = null

    /**
     * Owning service. Every use goes through a null-safe call, so while it is null, the foreground
     * notifications, list refreshes and service LiveData posts made here are skipped.
     */
    var igpService: IGPDeviceService? = null

    /**
     * Device currently handled. Every write, including the null written by clearDeviceInfo, is
     * posted to deviceInfoLiveData, so observers get it on the main thread and receive only the
     * latest of several quick posts. Reconnection, firmware checks and many syncing steps return
     * early or do nothing while it is null.
     */
    @Volatile
    var deviceInfo: ScannedDevice? = null
        set(value) {
            field = value
            LogUtils.d("deviceInfo设置  DeviceBleManagerHandler ---${deviceInfo == null}")
            deviceInfoLiveData.postValue(value)
        }

    /** Callers also read the device through getDeviceInfo(). */
    @JvmName("deviceInfoOf")
    fun getDeviceInfo() = deviceInfo

    /** Callers also reach the manager through getManager(). */
    @JvmName("managerOf")
    fun getManager() = manager

    /**
     * Created on first read with LazyThreadSafetyMode.NONE, which does no locking, so first access
     * is expected from one thread.
     */
    val watchManagerHelper by lazy(LazyThreadSafetyMode.NONE) { WatchManagerHelper(creekManager, this) }

    private val activitySyncManager = ActivitySyncManager(this)

    /**
     * Used after accessory connection, where afterDeviceReadyFor4Accessories runs its MCU fault
     * check for one light model.
     */
    val lightManager by lazy(LazyThreadSafetyMode.NONE) { LightManager(this@DeviceBleManagerHandler) }

    /**
     * UI models shared with this handler. getBroadcastViewModel and the DataManagementViewModel
     * lookups search it by type and take the first match; when the set is null, those UI updates
     * are skipped.
     */
    var mBaseViewModelSet: Set<BaseViewModel>? =null

    /**
     * Connection step records, handed to ConnectDataCollection.reportConnectData whenever a
     * connect, bonding or reconnect step fails. CopyOnWriteArrayList lets callbacks on different
     * threads append while a report iterates over the list.
     */
    var connectLog=CopyOnWriteArrayList<ConnectStepBean>()

    /**
     * Step records for reading the activity list, reported by GetActivityListDataCollection after
     * each list or upload-status request.
     */
    var getActivityListLog=CopyOnWriteArrayList<SyncActivityStepBean>()

    /**
     * Step records for one activity download and upload, reported by SyncActivityDataCollection at
     * each success or failure in readActivityFitFileUploadToCloud.
     */
    var syncActivityLog=CopyOnWriteArrayList<SyncActivityStepBean>()

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so a failed child does not
     * cancel its siblings. clearDeviceInfo cancels this scope; because it is a var, only assigning
     * a new scope lets the handler launch work on it again.
     */
    var handlerMainScope: CoroutineScope = MainScope()

    /**
     * Cache for getUserDetailsInfo. It stays null after a failed fetch, so the next call tries the
     * server again; clearUserDetailsInfo drops it.
     */
    private var userDetailsInfo: UserDetailsInfo? = null

    private val fitFileParserHelper by lazy(LazyThreadSafetyMode.NONE) { FitFileParserHelperInit()}

    private val userIdentity by lazy(LazyThreadSafetyMode.NONE) {UserIdentityFactory()}

    /**
     * 同步活动的业务类
     */
    val  syncActivityHelper by lazy(LazyThreadSafetyMode.NONE) { SyncActivityHelperFactory() }

    val getBatteryLevelUseCase        by lazy(LazyThreadSafetyMode.NONE) { GetBatteryLevelUseCase(this) }

    val deviceInfoLiveData by lazy {  DeviceInfoLiveDataInit()  }

    /**
     * Progress of the list read in startSyncing. NotStarted and Synchronizing both make
     * isSynchronizingActivity true, and reset puts the value back to NotStarted before a
     * reconnect. Each write is also posted to firstAutoGetActivityListStatusLiveData.
     */
    var firstAutoGetActivityListStatus =
        TransmissionStatus.NotStarted
        set(value) {
            field = value
            LogUtils.d("firstAutoGetActivityListStatus -- $value")

            firstAutoGetActivityListStatusLiveData.postValue(value)
        }

    /**
     *  第一次连接成功之后自动获取列表
     */
    val firstAutoGetActivityListStatusLiveData by lazy { MutableLiveData(firstAutoGetActivityListStatus) }

    val firstAutoGetRoutePlanListStatusLiveData by lazy { FirstAutoGetRoutePlanListStatusLiveDataInit() }

    val firstAutoGetTrainingListStatusLiveData by lazy { FirstAutoGetTrainingListStatusLiveDataInit() }

    /**
     * Connection state. Each write goes to the LiveData through postValue, which delivers later on
     * the main thread, and to the StateFlow through update, which collectors see at once.
     * isConnectStatus is true only for DeviceReady.
     */
    @Volatile
    var deviceConnectStatus =
        ConnectStatus.DeviceDisconnected
        set(value) {
            field = value
            LogUtils.d("设备连接状态----------------- $value")
            deviceConnectStatusLiveData.postValue(value)
            _deviceConnectStatusState.update { value }
        }

    val deviceConnectStatusLiveData by lazy { DeviceConnectStatusLiveDataInit() }

    /**
     * Non-null while live tracking polls device status. startLiveTrack returns early when it is
     * set, and stopReadDeviceStatusTimer cancels it and sets it back to null.
     */
    private var readDeviceStatusTimer: Timer? = null

    /**
     * Written only through the deviceConnectStatus setter; read-only access goes through
     * deviceConnectStatusState.
     */
    val _deviceConnectStatusState = MutableStateFlow(ConnectStatus.DeviceDisconnected)

    val deviceConnectStatusState: StateFlow<ConnectStatus> = _deviceConnectStatusState.asStateFlow()

    /**
     * Backs firmwareNeedUpdate. The update checks write it with .value, which LiveData allows only
     * on the main thread, and they run on handlerMainScope's main dispatcher. onDeviceDisconnected
     * uses postValue(false) instead.
     */
    private val _firmwareNeedUpdate = MutableLiveData(false)

    /**
     * Status the device returned to readBondingInformation in afterDeviceReadyForBindDevice, or
     * null before any read. mIsBonded is false only for the value 2.
     */
    private var readBondingInformationFromDevice: Int? = null

    /**
     * Number of reconnect attempts after command send timeouts. disconnectAndReconnect stops at 3,
     * and restDisconnectAndReconnectCount sets it to zero after a successful activity list or FIT
     * file read.
     */
    var disconnectAndReconnectCount = 0

    /**
     * Set by reconnect. Together with isFirstConnection, it lets bind and verification-code modes
     * skip the pairing code and accept a device bound to another phone.
     */
    var isReconnect = false

    /**
     * Set when a FIT file that needed repair was uploaded in its original form because automatic
     * repair is off. checkAndShowDataRepairDialog clears it and asks the service to show the
     * repair prompt.
     */
    private var isUserOpenAutoSyncExistRepairFile = false

    /**
     * Both lazies call the initializer object's invoke to build the LiveData on first read; the
     * Volatile setters below post to them.
     */
    val mIsFirmwareMustBeUpgradedLiveData by lazy { FirmwareMustBeUpgradedLiveDataInitializer()() }

    val mIsAppMustBeUpgradedLiveData by lazy { AppMustBeUpgradedLiveDataInitializer()() }

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    var mIsFirmwareMustBeUpgraded: Boolean = false
        set(value) {
            // Written by every firmware update check and by reset; each write is posted to
            // mIsFirmwareMustBeUpgradedLiveData.
            field = value
            mIsFirmwareMustBeUpgradedLiveData.postValue(value)
        }

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    var mIsAppMustBeUpgraded: Boolean = false
        set(value) {
            // Set by the minimum app version checks and cleared by reset; each write is posted to
            // mIsAppMustBeUpgradedLiveData.
            field = value
            mIsAppMustBeUpgradedLiveData.postValue(value)
        }

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    var firmwareCode = 100
        set(value) {
            // Starts at 100 and is overwritten by the version read for each generation. When that
            // read fails, readDeviceFirmwareVersion uses the cached code raised to at least 100,
            // or to at least 200 for one name prefix. The value is also sent as the firmware
            // string with FIT uploads and as verCode in the type 0 minimum app check.
            field = value
            firmwareCodeLiveData.postValue(value)
        }

    val firmwareCodeLiveData by lazy {FirmwareCodeLiveDataInit()  }

    /**
     * Receives the three-digit code that afterDeviceReadyForVerificationCode sent to the device,
     * so the UI can show the same code.
     */
    var popupPairingBoxLiveData = MutableLiveData<String>()

    /* 同步的状态,直接与ui交互*/
    val syncStatusLiveData = MutableLiveData<TransmissionStatus>()

    /**
     * Activities read from the device for this connection. startSyncing clears and refills the
     * list, the upload flow updates entries in place, deletions remove entries, and paged reads in
     * readActivityList use its size as the next start index.
     */
    val mActivityLists: MutableList<ActivityListBean> = mutableListOf()

    /**
     * Posted true by checkDeviceActivityFileIsFull when the device reports at least
     * deviceMaxActivityFileNum files.
     */
    val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>()

    /**
     * When true, each downloaded file is checked by checkActiveFitFileSize, and very short rides
     * are deleted instead of uploaded. Null or false skips that check.
     */
    var isOpenDeleteMinFile: Boolean? = null

    /**
     * File count the device reported, taken before duplicates by displayTime are removed.
     * readActivityList sets it, and startSyncing uses it for the full-storage check and its
     * reports.
     */
    var mDeviceActivityFilesNumber = 0

    /**
     * Routes known for this device. readRoutePlanList uses its size as the start index of the next
     * page and returns null when the size equals the device's file count.
     */
    var mRouteLists: MutableList<DeviceRouteInfo> = mutableListOf()

    /**
     * Workouts known for this device, used by readWorkoutList the same way mRouteLists is used for
     * routes.
     */
    var mTrainingLists: MutableList<DeviceTrainingInfo> = mutableListOf()

    var isOpenManualRepairFitSwitch: Boolean? = null

    /**
     * Compose state mirror of the wheel size. getWheelSize and setWheelSize update it together
     * with manager.wheelSize.
     */
    var  wheelSizeState by mutableStateOf(0)

    /**
     * Only setRideModel writes this state. getRideModel updates allRideModelState and rideModel
     * but leaves this value unchanged.
     */
    var rideModelState by mutableStateOf<Config.mode_msg?>(null)

    var allRideModelState by mutableStateOf<List<Config.mode_msg>?>(null)

    /**
     * Set after a successful upload whose summary status is 2, the pause value from
     * readDeviceStatus. While it is set, further paused samples are dropped, and the first sample
     * in any other state clears it.
     */
    private var mIsSentPauseStatus: Boolean = false

    /**
     * Null until live tracking is first decided. startLiveTrack refuses to start while any other
     * handler in the service holds true here.
     */
    var mIsInLiveTracking: Boolean? = null

    /**
     * 状态互斥锁
     */
    private val mutex = Mutex()

    /**
     * The JvmName on the setter avoids a JVM signature clash with setUserSettingAutoRepairFit
     * below. When true, a repaired FIT file is uploaded next to the original; when false, a file
     * that needed repair is only reported with its original.
     */
    @set:JvmName("setUserSettingAutoRepairFitValue")
    var isUserSettingAutoRepairFit: Boolean = true

    /** The repair tool (features/my/tools) sets the mode by function. */
    fun setUserSettingAutoRepairFit(isAuto: Boolean) {
        isUserSettingAutoRepairFit = isAuto
    }

    /**
     * 活动fit数据是否有变化
     */
    val itemChangeLiveData = MutableLiveData<Boolean>()

    /**
     * 设备内部最大fit个数
     */
    val deviceMaxActivityFileNum: Int by lazy {
        // Read once and cached by the lazy, so a later change of deviceInfo is not seen. A
        // reported maximum below 99 is raised to 99, and missing device information gives 100: a
        // reported 50 becomes 99, while 200 stays 200.
        LogUtils.d("自动删除功能-- ${getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum}")
        getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum?.coerceAtLeast(99) ?: 100
    }

    /**
     * 是否支持设备最大允许存储文件已满，提示删除
     */
    private val promptForDeletionWhenTheDeviceActiveFileIsFull: Boolean by lazy {
        // Also fixed at first read; false when the device info or its function list is missing.
        getDeviceInfo()?.devPbBean?.functionTypeListList?.contains(
            DeviceInformation.FunctionType.PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL
        ) ?: false
    }

    /**
     * Overall download progress in percent, posted by calculateHomepageProgress and
     * setWatchHomepageSyncProgress.
     */
    val curReadDataProgressLiveData = MutableLiveData<Int>()

    /**
     * Copied from the isPopupPrompt flag of the firmware entry that decided the last update check.
     */
    var mNeedPopupPrompt = false

    /**
     * max and min hold the first forecast day's temperatures from
     * requestWeatherInfoAndSenToDevice, which then copies them into the CurrentWeather it sends.
     * Both stay 0 until a forecast arrives.
     */
    @Volatile
    var max = 0

    @Volatile
    var min = 0

    /**
     * When true, readActivityFitFileUploadToCloud passes each file through
     * FitNative.rebuildFitByteArray; null or false uploads the bytes as read. requestIsUseCFix
     * runs before each list read.
     */
    var isUseCFix: Boolean? = null

    /**
     * When false, verification-code and bind modes skip pairing and accept a device bound to
     * another phone, as isReconnect does.
     */
    var isFirstConnection = true

    /**
     * File names collected for the debug log. insertDeviceLogToWeb sends both lists and clears
     * them in both its success and failure callbacks.
     */
    var fileNameList: MutableList<String> = mutableListOf()

    var originalFileNameList: MutableList<String> = mutableListOf()

    /**
     * Live tracking record: the current fitId, the share URL, the next index to upload and the
     * auto-start flag read by readDeviceStatus.
     */
    val mLiveTrackInformation = LiveTrackInformationData(Utils.getApp())

    /**
     * Compose state with private setters. setNeedUpdateEphemerisStatus and setNeedRefreshAGPSItem
     * are the public writers, and the JvmNames keep the generated setter names from clashing with
     * those functions. sendOfflineAGPS sets both to true after its download loop completes.
     */
    @set:JvmName("setNeedUpdateEphemerisStatusState")
    var isNeedUpdateEphemerisStatus by mutableStateOf(true)
        private set

    @set:JvmName("setNeedRefreshAGPSItemState")
    var isNeedRefreshAGPSItem by mutableStateOf(false)
        private set

    // 发送位置信息的线程
    private var sendDataTimer: Timer? = null

    /**
     * Loop flag of the group track thread. It is Volatile so the thread sees a false written by
     * cancelGroupTrack or onDeviceDisconnecting, which ends the loop after its current sleep.
     */
    @Volatile
    private var isRunning = true

    /**
     * A non-null value keeps startGroupTrack from starting a second thread. Setting it to null
     * does not stop a running thread; only isRunning does.
     */
    private var groupTrackJob: Thread? = null

    /**
     * Last team snapshot from the server. calculateGroupTrackInformation compares each new
     * snapshot with it to mark members that joined, quit or went offline, then replaces it.
     */
    var groupTrackInformation by mutableStateOf<GroupTrackTeamBean?>(null)

  /**
   * Starts as an empty list and becomes null when getBannerAndRecommendDevice's load fails; the
   * recommended device list below behaves the same way.
   */
  private  val _bannerInfo = MutableStateFlow<List<SlideshowBean>?>(emptyList())

    val bannerInfo: StateFlow<List<SlideshowBean>?> = _bannerInfo.asStateFlow()

  private  val _recommendDeviceList = MutableStateFlow<List<RecommendDevice>?>(emptyList())

    val recommendDeviceList: StateFlow<List<RecommendDevice>?> = _recommendDeviceList.asStateFlow()

    /**
     * lat and lng are read from the cache once, when the handler is built, so later location
     * updates do not reach them. requestWeatherInfoAndSenToDevice reads the cache again instead.
     */
    val lat = LocalCacheManager.getInstance().userLat.toDouble()

    val lng = LocalCacheManager.getInstance().userLng.toDouble()

    // 当前通话状态
    var currentCallStatus = CallStatus.STATE_UNKNOWN

    /**
     * The setter JvmName keeps the JVM name free for setRideModel(value), which writes both this
     * field and rideModelState.
     */
    @Volatile
    @set:JvmName("setRideModelField")
    var rideModel: Config.mode_msg? = null

    /**
     * cyclingStartTime of the last status handled by readDeviceStatus. Live tracking is started,
     * resumed or stopped only when this value changes, and clearLiveTrackCache resets it to null.
     */
    var mCurrentFitId: Int? = null

    /**
     * 单配件连接后的初始化动作
     */
    private fun afterDeviceReadyFor1deviceOr1Accessories() {
        // Only generation 1 is handled here. A missing generation counts as 1, and other
        // generations do nothing.
        if (deviceInfo != null) {
            when (deviceInfo?.generation ?: 1) {
                1 -> {
                    /**
                     * 获取软件版本
                     */
                    manager?.readSoftwareVersion { _, data ->
                        val value = data.value ?: return@readSoftwareVersion
                        // The version string is cut through its first 'V', one leading "0" is
                        // dropped, dots are removed, and a second leading "0" is dropped: "V1.2.3"
                        // gives 123 and "V0.0.9" gives 9. Without a 'V', indexOf gives -1 and
                        // nothing is cut; any other non-digit that remains makes toInt throw.
                        var version = String(value, Charsets.UTF_8)
                        version = version.removeRange(
                            0,
                            version.indexOf('V') + 1
                        ).toString().removePrefix("0").filter { it != '.' }.removePrefix("0")
                        firmwareCode = version.toInt()
                        LogUtils.d("refreshIGSDeviceCache--- 1代  firmwareCode= ${firmwareCode}")
                        // The version is sent to the server from this callback once it has been
                        // parsed.
                        handlerMainScope.launch {
                            deviceVersionInfoIsSentToServer(firmwareCode)
                        }
                    }
                    // The cache refresh runs independently of the read above, so its completion
                    // may send firmwareCode before the parsed version has replaced it; the read
                    // callback then sends the version again.
                    refreshIGSDeviceCache {
                        deviceVersionInfoIsSentToServer(firmwareCode)
                    }
                    LogUtils.d("refreshIGSDeviceCache--- 1代")
                }
            }
        }
    }

    /**
     * 4配件连接后的初始化动作
     */
    private fun afterDeviceReadyFor4Accessories() {
        // Reads the accessory's version message once. A failed or empty read leaves firmwareCode
        // at 100 through getOrNull and the fallback.
        handlerMainScope.launch {
            var appVersion: Int? = null
            var mcuVersion: Int? = null
            firmwareCode = this@DeviceBleManagerHandler.runCatching {
                val versionInfo = manager?.readAccessoriesDeviceInfo()?.await()?.message?.version
                LogUtils.d("refreshIGSDeviceCache--- 高级配件 versionInfo = ${versionInfo}")
                // Radar tail lights pass their MCU version to the update check and to the server
                // report. Other accessories send only the app version, so mcuVersion stays null
                // for them.
                if (DeviceConstant.isRadarTailLight(deviceInfo?.deviceName)){     //尾灯将mcu版本也上传
                    checkUpdatesFor4Accessory(
                        bleAppFirmwareVer = versionInfo?.appVersion ?: 0,
                        mcuVer = versionInfo?.mcuVersion
                    )
                    appVersion = versionInfo?.appVersion
                    mcuVersion = versionInfo?.mcuVersion
                    versionInfo?.appVersion
                }else{
                    checkUpdatesFor4Accessory(bleAppFirmwareVer = versionInfo?.appVersion ?: 0)
                    appVersion = versionInfo?.appVersion
                    versionInfo?.appVersion
                }
            }.getOrNull() ?: 100
            // Refreshes the cache without a firmware code, then reports the app and MCU versions
            // captured above once the refresh completes.
            refreshIGSDeviceCache {
                deviceVersionInfoIsSentToServer(appVersion, mcuVersion)
            }
            LogUtils.d(
                "refreshIGSDeviceCache--- 高级配件 firmwareCode = ${
                    firmwareCode
                }"
            )
            if (DeviceConstant.isSRmini(deviceInfo?.deviceName))lightManager.checkRadarMcuBroken()//SRM灯mcu故障检测
        }
    }

    /**
     * onDeviceReady中请求绑定前读取绑定信息
     */
    private fun afterDeviceReadyForBindDevice(device: BluetoothDevice) {
        LogUtils.e("onDeviceReady--是否绑定=" + (device.bondState == BluetoothDevice.BOND_BONDED))
        // A phone-level bond skips the device's own bonding record entirely.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            //如果设备已经和手机绑定了，就不需要再要求绑定了
            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
            afterBind(device)
        } else {
            // BondingRequired is published before the device's own bonding record is read.
            deviceConnectStatus = ConnectStatus.BondingRequired
            handlerMainScope.launch {
                delay(300)//这里做一个延时处理，连接之后要发现设备特征值，要等一会
                kotlin.runCatching {
                    val command = manager?.readBondingInformation()?.setOnCheckDataBytes { data ->
                        data?.let(BindDeviceBondingInfoReporter(this@DeviceBleManagerHandler))
                    }
                    val bleData = command?.await()//BondingState状态 0是未绑定，1是当前设备，2是别人绑定
                    bleData
                }.onSuccess {
                    val status = it?.status
                    LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onSuccess BindingState:$status")
                    readBondingInformationFromDevice = status
                    // Status 0 requests bonding; 1 continues at once; 2 continues only on a
                    // reconnect or for a device connected before, and otherwise reports
                    // AlreadyBound and disconnects; null continues.
                    when (status) {
                        0 -> {
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "成功")
                            kotlin.runCatching {
                                // A requestBonding2 result of true only logs success; false
                                // reports ConnectionFailed and disconnects; null logs and reports
                                // the step but neither notifies nor disconnects. afterBind is not
                                // called on this path; onBonded calls it once the manager is
                                // ready.
                                manager?.requestBonding2()
                            }.onSuccess {
                                val bondingRequestResult = it
                                LogUtils.d("--连接相关-- onDeviceReady,请求绑定是否成, onSuccess:" + bondingRequestResult)
                                if (bondingRequestResult == true) {
                                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "成功")
                                } else {
                                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "返回结果失败：$bondingRequestResult")
                                    ConnectDataCollection.reportConnectData(connectLog)
                                }
                                if (bondingRequestResult == false) {
                                    connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                    manager?.disconnect()?.enqueue()
                                }
                            }.onFailure {
                                val errorString = if (it is CommandError) {
                                    "请求绑定,失败:" + it.errorType?.name
                                } else {
                                    "请求绑定,失败:" + it.message
                                }
                                LogUtils.d("--连接相关-- onDeviceReady,请求绑定, onFailure:$errorString")
                                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "错误 $errorString")
                                ConnectDataCollection.reportConnectData(connectLog)
                                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                manager?.disconnect()?.enqueue()
                            }
                        }

                        1 -> {
                            // 被自己绑定了
                            //如果设备已经和手机绑定了，就不需要再要求绑定了
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "被自己绑定了  $status")
                            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
                            afterBind(device)
                        }

                        2 -> {
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "被别人绑定了  $status")
                            if (isReconnect || !isFirstConnection) {
                                //自动连接或者是以前连接过的设备 ，走绑定后的逻辑
                                afterBind(device)
                            } else {
                                //第一次连接时通知 AlreadyBound
                                ConnectDataCollection.reportConnectData(connectLog)
                                connectCallBack?.invoke(StateDuringConnection.AlreadyBound)
                                //设备已经被别人绑定了，断开连接
                                manager?.disconnect()?.enqueue()
                            }
                        }

                        null -> {
                            //没读到绑定信息时也继续往下走
                            afterBind(device)
                        }
                    }
                }.onFailure {
                    // A failed read of the bonding record notifies ConnectionFailed and reports
                    // the step, but sends no disconnect from here.
                    val errorString = if (it is CommandError) {
                        "读取绑定信息,失败:" + it.errorType?.name
                    } else {
                        "读取绑定信息,失败:" + it.message
                    }
                    connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                    LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onFailure:$errorString")
                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "失败 $errorString")
                    ConnectDataCollection.reportConnectData(connectLog)
                }
            }
        }
    }

    /**
     * Skips every bonding and pairing check and goes straight to afterBind. Used for NotBound mode
     * and, in bind mode, for one phone family.
     */
    private fun afterDeviceReadyForNotBound(device: BluetoothDevice) {
        afterBind(device)
    }

    /**
     * Builds the member messages sent to the device by comparing the new team snapshot with the
     * previous one, leaving out the user's own entry. With no previous snapshot, every member is
     * NORMAL. Otherwise a known member is NORMAL, or OFFLINE when its update is stale; a new
     * member is JOIN; and a member no longer listed is QUIT. Previous {A, B} and new {B, C} yield
     * B as NORMAL or OFFLINE, C as JOIN and A as QUIT. The status sent is the enum's ordinal.
     */
    private fun calculateGroupTrackInformation(incomeInformation: GroupTrackTeamBean): List<TeamInfo.team_info_data_msg> {

        val allMemberMsgList = ArrayList<TeamInfo.team_info_data_msg>()
        if (groupTrackInformation != null) {
            //旧的数据
            val oldMemberMsgList = groupTrackInformation?.teamTraceMemberLocationList?.filter { !it.isOneself }
            val oldMemberIdList = oldMemberMsgList?.map { it.memberId }
            //给新数据增加标签
            val incomeList = incomeInformation.teamTraceMemberLocationList.filter { !it.isOneself }
            for (member in incomeList) {
                val item = if (oldMemberIdList != null && oldMemberIdList.contains(member.memberId)) {
                    TeamInfo.team_info_data_msg.newBuilder().let {
                        it.nickName = member.nickName
                        it.longitude = member.lng
                        it.latitude = member.lat
                        it.course = member.direction
                        it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal
                        val oldItem = oldMemberMsgList?.firstOrNull { it.memberId == member.memberId }
                        // A member already known is marked offline when their update timestamp is
                        // more than 600,000 (ten minutes in milliseconds) older than the current
                        // time.
                        if (oldItem != null && System.currentTimeMillis() - member.updateTimestamp > 10 * 60 * 1000) {
                            it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_OFFLINE.ordinal
                        }
                        it.build()
                    }
                } else if (oldMemberIdList != null && !oldMemberIdList.contains(member.memberId)) {
                    TeamInfo.team_info_data_msg.newBuilder().let {
                        it.nickName = member.nickName
                        it.longitude = member.lng
                        it.latitude = member.lat
                        it.course = member.direction
                        it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_JOIN.ordinal
                        it.build()
                    }
                } else {
                    // Reached only when the previous snapshot had no member list, so no incoming
                    // member is sent in that case.
                    null
                }
                item?.let { allMemberMsgList.add(it) }
            }
            //给旧数据增加标签  需要解除旧有的，新的没有的
            if (oldMemberMsgList?.isNotEmpty() == true) {
                val newMemberIdList = incomeList.map { it.memberId }
                // The empty-list case gives the same result as the contains test: every previous
                // member is marked QUIT.
                val diffMemberList = oldMemberMsgList?.filter {
                    if (incomeList.isEmpty()) {
                        return@filter true
                    } else {
                        val item = !newMemberIdList.contains(it.memberId)
                        return@filter item
                    }
                }
                diffMemberList?.let {
                    it.forEach { member ->
                        val item = TeamInfo.team_info_data_msg.newBuilder().let {
                            it.nickName = member.nickName
                            it.longitude = member.lng
                            it.latitude = member.lat
                            it.course = member.direction
                            it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_QUIT.ordinal
                            it.build()
                        }
                        item?.let { allMemberMsgList.add(it) }
                    }
                }
            }
        } else {
            incomeInformation.teamTraceMemberLocationList.filter { !it.isOneself }.map { member ->
                TeamInfo.team_info_data_msg.newBuilder().let {
                    it.nickName = member.nickName
                    it.longitude = member.lng
                    it.latitude = member.lat
                    it.course = member.direction
                    it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal
                    it.build()
                }
                //无法判定新加入的
            }?.let { allMemberMsgList.addAll(it) }
        }
        // The new snapshot becomes the baseline for the next call.
        groupTrackInformation = incomeInformation
        return allMemberMsgList
    }

    /**
     * Posts the byte-weighted progress of files marked isCurReadData. Files of 100 and 300 bytes
     * at 50% and 100% give (50 + 300) / 400 * 100 = 87. With no marked file the total is 0, so 0.0
     * / 0.0 is NaN, and NaN.toInt() gives 0.
     */
    fun calculateHomepageProgress() {
        var totalByte = 0.0
        val curReadActivityLists = mActivityLists.filter { it.isCurReadData }
        curReadActivityLists.forEach {
            totalByte += it.size
        }
        var allProgress = 0.0
        curReadActivityLists.forEach {
            allProgress += it.progress.div(100.0) * it.size
        }
        curReadDataProgressLiveData.postValue((allProgress / totalByte * 100).toInt())
    }

    /**
     * Returns true when the file was removed instead of uploaded. Only files under 2048 bytes are
     * parsed; one with total distance below 100 and moving time below 15 is deleted on the device
     * with no retry and dropped from mActivityLists. A failed delete is ignored and the local
     * entry is still removed; a parse failure returns false.
     */
    private suspend fun checkActiveFitFileSize(fitByteArray: ByteArray, activityBean: ActivityListBean): Boolean {
        if (fitByteArray.size < 2 * 1024) {
            //判断正常解析情况下  FIT文件是否异常---计算 总距离<100米 且 移动时间<15
            IgsSdkUtil.parseActivityFitFile(fitByteArray).let {
                return if (it.isFailure) {
                    false
                } else {
                    it.getOrThrow().let {

                        val totalDuration = it.totalMovingTime
                        val totalDistance = it.totalDistance
                        LogUtils.d("总距离 = $totalDistance , 移动时间 = $totalDuration")
                        if (totalDistance < 100 && totalDuration < 15) {
                            //调用协议删除设备端文件
                            kotlin.runCatching {
                                manager?.deleteActivityFitFile(activityBean.activity.localTime)?.retry(0)?.await()
                            }.getOrNull()?.let { isDelSuccess ->
                                if (isDelSuccess) {
                                    LogUtils.d("删除码表 总距离<100米 or 移动时间<158秒  的fit文件 success ")
                                }
                            }
                            //删除缓存数据
                            deleteActivityItem(activityBean)
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * app需要主动请求获取赛段首次匹配弹框信息
     */
    private fun checkActivityMatchedSegment() {
        // The segment popup is posted only while the service's LiveData holds no value and the
        // server says to show it, so a value already there is never replaced from here.
        handlerMainScope.launch {
            if (!FunctionConfig.getInstance().supportSegment()) return@launch
            kotlin.runCatching {
                NewApiService.getInstance().isShowSegmentFirstMatchingPop().data
            }.onSuccess {
                if (igpService?.showSegmentFirstMatchingPopLiveData?.value == null && it?.isShow == true) {
                    igpService?.showSegmentFirstMatchingPopLiveData?.postValue(Pair(true, it.rideId))
                }
                LogUtils.d("显示赛段第一次匹配弹框-> onSuccess $it")
            }.onFailure {
                LogUtils.d("显示赛段第一次匹配弹框-> onFailure $it")
            }
        }
    }

    //数据校验提示
    private fun checkAndShowDataRepairDialog() {
        // The flag is cleared before posting, so each flagged sync requests the prompt only once.
        if (isUserOpenAutoSyncExistRepairFile) {
            isUserOpenAutoSyncExistRepairFile = false
            igpService?.userOpenAutoSyncExistRepairFileLiveDate?.postValue(true)
        }
    }

  /**
   * Compares the device's MCU (type 0) and BLE app (type 1) versions with the server's entries. An
   * outdated MCU decides the result, and the BLE entry is then not checked. For example, MCU 10
   * against server 12 with versionUpgrade 1 sets both must-upgrade and needs-update, even if BLE
   * is also outdated. When nothing is outdated, all three results are written as false; a thrown
   * error leaves them unchanged.
   */
  private suspend fun checkMcuAndBleUpdate(bleAppFirmwareVer: Int, mcuVer: Int?, deviceId: String? = null) {

    runCatching {
      val latestFirmwareInfo = getFirmwareUpdateInfo(mcuVer = mcuVer, bleAppVer = bleAppFirmwareVer, deviceId = deviceId) ?: return@runCatching
      LogUtils.d("检查更新 latestFirmwareInfo $latestFirmwareInfo")
      var mcuResp:GetFirmwareUpdateInfoResponse? = latestFirmwareInfo.firstOrNull { it.firmwareType == 0 }
      var bleResp:GetFirmwareUpdateInfoResponse? = latestFirmwareInfo.firstOrNull { it.firmwareType == 1 }

      var needForceUpgradeMcu = false
      var mcupopupPrompt = false
      var bleNeedUpdate = false
      var bleForceUpgrade = false
      var blepopupPrompt = false
      var leastUpgrade = false
      // 判断MCU 是否需要升级
      if (mcuResp != null && mcuVer!! < mcuResp.version) {
        if(mcuResp.versionUpgrade == 1) needForceUpgradeMcu = true
        mcupopupPrompt = mcuResp.isPopupPrompt
        leastUpgrade = true
      }else if (bleResp != null && bleAppFirmwareVer < bleResp.version) {
        bleNeedUpdate = true
        if(bleResp.versionUpgrade == 1) bleForceUpgrade = true
        blepopupPrompt = bleResp.isPopupPrompt
      }



      mIsFirmwareMustBeUpgraded = needForceUpgradeMcu || bleForceUpgrade
      mNeedPopupPrompt = mcupopupPrompt || blepopupPrompt
      _firmwareNeedUpdate.value =  leastUpgrade || bleNeedUpdate
      LogUtils.d("检查更新 码表需要强制升级？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  /**
   * Checks only the BLE app entry (type 1). A forced upgrade needs both an outdated version and
   * versionUpgrade 1, while the popup flag is copied even when the version is current. Version 5
   * against server 6 with versionUpgrade 0 needs an update but does not force one.
   */
  private suspend fun checkBleUpdate(bleAppFirmwareVer: Int) {

    runCatching {
      val latestFirmwareInfo = getFirmwareUpdateInfo(bleAppVer = bleAppFirmwareVer)
      if (latestFirmwareInfo != null) {
        LogUtils.d("检查更新 latestFirmwareInfo $latestFirmwareInfo")
        // Without a BLE app entry the whole check ends here, without any further log
        val bleResp:GetFirmwareUpdateInfoResponse = latestFirmwareInfo.firstOrNull { it.firmwareType == 1 } ?: return
        mIsFirmwareMustBeUpgraded = bleAppFirmwareVer < bleResp.version && bleResp.versionUpgrade == 1
        mNeedPopupPrompt = bleResp.isPopupPrompt
        _firmwareNeedUpdate.value = bleAppFirmwareVer < bleResp.version
      }


      LogUtils.d("检查更新 码表需要强制升级？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  /**
   * Public entry for generation-1 devices; the BLE-only check is all it runs.
   */
  suspend fun checkUpdatesFor1(bleAppFirmwareVer: Int) {
    checkBleUpdate(bleAppFirmwareVer)
  }

  /**
   * Checks the BLE app (type 1) and boot (type 2) entries, and each flag comes from whichever
   * entry is outdated, app first. App 3 against 4 with boot 1 against 2 reports from the app entry
   * only; with the app current and boot 1 against 2, it reports from the boot entry.
   */
  private suspend fun checkBleAndBootUpdate(bleAppVer: Int, bleBootVer: Int) {

    runCatching {
      val latestFirmwareInfo = getFirmwareUpdateInfo(bleAppVer = bleAppVer, bleBootVer = bleBootVer) ?: return@runCatching
      LogUtils.d("检查更新 码表是否需要固件更新 $latestFirmwareInfo")
      val bleApp = latestFirmwareInfo.firstOrNull{ it.firmwareType == 1 }
      val bleBoot = latestFirmwareInfo.firstOrNull { it.firmwareType == 2 }

      var leastUpgrade = false
      var mustUpgrade = false
      var popupPrompt = false

      // The boot firmware is only checked when the app firmware is up to date
      if (bleApp != null && bleAppVer < bleApp.version) {
        leastUpgrade = true
        mustUpgrade = bleApp.versionUpgrade == 1
        popupPrompt = bleApp.isPopupPrompt
      } else if (bleBoot != null && bleBootVer < bleBoot.version) {
        leastUpgrade = true
        mustUpgrade = bleBoot.versionUpgrade == 1
        popupPrompt = bleBoot.isPopupPrompt
      }

      mIsFirmwareMustBeUpgraded = mustUpgrade
      mNeedPopupPrompt = popupPrompt
      _firmwareNeedUpdate.value = leastUpgrade
      LogUtils.d("检查更新 码表是否需要固件更新 需要更新码？ $mIsFirmwareMustBeUpgraded")
    }.onSuccess {
      // 配置服务器调用成功, 流程结束
      LogUtils.d("检查更新 码表是否需要固件更新 Success")
    }.onFailure {
      LogUtils.d("检查更新 码表是z否需要固件更新 Failure")
    }
  }

  /**
   * Only devices that list the delete-prompt function are checked. At or above
   * deviceMaxActivityFileNum, the count is reported and the prompt is posted: with a maximum of
   * 100, 100 files prompt and 99 do not.
   */
  private fun checkDeviceActivityFileIsFull(deviceActivitySize: Int) {
    LogUtils.d("自动删除功能-- deviceMaxActivityFileNum = ${deviceMaxActivityFileNum}, supportPromptToDeleteActiveFiles = ${promptForDeletionWhenTheDeviceActiveFileIsFull}")
    if(!promptForDeletionWhenTheDeviceActiveFileIsFull){
      return
    }
    if(promptForDeletionWhenTheDeviceActiveFileIsFull){
      LogUtils.d("自动删除功能-- 检查设备活动文件是否已满  size = $deviceActivitySize")
      if(deviceActivitySize >= deviceMaxActivityFileNum){
        ActivityCountAboveMaxCountDataCollection.reportData(deviceInfo,deviceMaxActivityFileNum)
        LogUtils.d("自动删除功能-- 检查设备活动文件已满")
        showActiveFileDeletionPromptBoxLiveData.postValue(true)
      }
    }
  }

    /**
     * 检查升级---2/4代
     */
    private suspend fun checkUpdatesFor2And4(
        bleAppFirmwareVer: Int,
        mcuVer: Int? = null
    ) {
        LogUtils.e("checkUpdatesFor2And4 = $firmwareCode , bleAppFirmwareVer = $bleAppFirmwareVer")

        // Firmware update flags are checked only for generations 2 and 4; the minimum app version
        // checks below run for every caller.
        val generation = manager?.iGPDeviceType?.generation
        if (generation == 4 || generation == 2) {
            checkMcuAndBleUpdate(bleAppFirmwareVer,mcuVer)
        }

        // Asks the server for the lowest app version that supports this firmware. Type 0 with
        // firmwareCode is asked first; only if the app is new enough is type 1 asked with the BLE
        // version, and its answer overwrites the flag, possibly back to false. A null device name
        // or a non-numeric version string throws and ends the step with a log.
        try {
            val apiService = NewApiService.create()
            val result1 = apiService.getMinAppVerByFirmwareSuspend(
                type = 0,
                lang = ScanUtil.getLangParam(this),
                name = deviceInfo?.deviceName!!,
                verCode = firmwareCode
            )
            result1.body()?.let { response ->
                LogUtils.d("检查更新 igpSport是否需要更新 $response")
                if (response.status == 200) {
                    // An app version code of 300 against a required "310" sets the must-upgrade
                    // flag and skips the second check.
                    if (Util.getVersionCode(Utils.getApp()) < response.data.android.toInt()) {
                        mIsAppMustBeUpgraded = true
                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        try {
                            val apiService2 = NewApiService.create()
                            val result2 = apiService2.getMinAppVerByFirmwareSuspend(
                                type = 1,
                                lang = ScanUtil.getLangParam(this),
                                name = deviceInfo?.deviceName!!,
                                verCode = bleAppFirmwareVer
                            )
                            result2.body()?.let { result ->
                                val data = result.data
                                LogUtils.d("检查更新 2 igpSport是否需要件更新 $data")
                                mIsAppMustBeUpgraded = Util.getVersionCode(Utils.getApp()) < data.android.toInt()
                                LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                            }
                            LogUtils.d("检查更新 2 igpSport是否需要更新 Success")
                        } catch (t:Throwable) {
                            LogUtils.d("检查更新 2 igpSport是否需要更新 Failure")
                        }
                    }

                }
            }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (t:Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }

    /**
     * 检查升级,是否需要强制升级APP
     */
    private suspend fun checkUpdatesFor3(
        bleAppVer: Int,
        bleBootVer: Int
    ) {
        // The boot and app firmware flags are decided first. The minimum app checks then use the
        // BLE app version as type 1 and, if that passes, the boot version as type 2.
        checkBleAndBootUpdate(bleAppVer,bleBootVer)

        try {
            val apiService = NewApiService.create()
            val result = apiService.getMinAppVerByFirmwareSuspend(
                type = 1,
                lang = ScanUtil.getLangParam(this),
                name = deviceInfo?.deviceName!!,
                verCode = bleAppVer
            )
            result.body()?.let { response ->
                LogUtils.d("检查更新 igpSport是否需要更新 $response")
                if (response.status == 200) {
                    if (Util.getVersionCode(Utils.getApp()) < response.data.android.toInt()) {
                        mIsAppMustBeUpgraded = true
                        LogUtils.d("检查更新 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                    } else {
                        try {
                            val apiService2 = NewApiService.create()
                            val result2 = apiService2.getMinAppVerByFirmwareSuspend(
                                type = 2,
                                lang = ScanUtil.getLangParam(this),
                                name = deviceInfo?.deviceName!!,
                                verCode = bleBootVer
                            )
                            result2.body()?.let { result ->
                                try {
                                    LogUtils.d("检查更新 2 igpSport是否需要件更新 $result")
                                    mIsAppMustBeUpgraded = Util.getVersionCode(Utils.getApp()) < result.data.android.toInt()
                                    LogUtils.d("检查更新 2 igpSport是否需要更新 需要更新码？ $mIsAppMustBeUpgraded")
                                } catch (e: NumberFormatException) {
                                    LogUtils.e("data.Android 后台返回空字符串，导致强转Int崩溃")
                                }
                            }
                        } catch (t:Throwable) {
                            // A failed boot version check is ignored
                        }
                    }

                }
            }
            LogUtils.d("检查更新 igpSport是否需要更新 Success")
        } catch (t:Throwable) {
            LogUtils.d("检查更新 igpSport是否需要更新 Failure")
        }
    }

    /**
     * 根据名称检查某个配件内置BLE固件和MCU固件更新
     */
    private fun checkUpdatesFor4Accessory(bleAppFirmwareVer: Int, mcuVer: Int? = null) {
        // Launched on its own coroutine so the accessory setup does not wait for the server. Radar
        // tail lights check MCU and BLE; every other accessory checks only BLE.
        handlerMainScope.launch {
            val deviceName = deviceInfo?.deviceName
            if (DeviceConstant.isRadarTailLight(deviceName)) {
                checkMcuAndBleUpdate(bleAppFirmwareVer, mcuVer)
            } else if (DeviceConstant.isHR70(deviceName)) {
                checkBleUpdate(bleAppFirmwareVer)
            } else {
                checkBleUpdate(bleAppFirmwareVer)
            }
        }
    }

    /**
     * Deletes all given files in one command keyed by localTime. When the device answers true,
     * matching entries are removed from mActivityLists. Any thrown error, or a false or null
     * answer, returns false, and automaticallyDeleteOldSyncedFitFiles then stops deleting and
     * syncs.
     */
    private suspend fun deleteActivityFitFile(delIdList: List<Long>):Boolean{
        var result = false
        try {
            val delResult:Boolean? = manager?.deleteActivityFitFile(*delIdList.toLongArray())?.await()
            if(delResult?:false){
                //成功 更新list 根据删除的id去过滤
                mActivityLists.removeAll { delIdList.contains(it.activity.localTime) }
                result = true
            }
        }catch (e:Throwable){
            if (e is CommandError){
                LogUtils.d("自动删除功能--  删除活动fit文件 失败 CommandError = $e")
            }else{
                LogUtils.d("自动删除功能--  删除活动fit文件 失败 Error = $e")
            }
        }
        return result
    }

    /**
     * Returns true when the device reports that its user settings were changed on the device
     * (updateStatus 1). Those settings are then uploaded through UpdatePersonalSettingsHelper and
     * posted to the service, and configureUserInformation skips writing the phone's profile over
     * them. A failed read or any other status returns false.
     */
    internal suspend fun deviceUserInfoToServer(): Boolean {
        var userDataMsg: Config.user_data_msg? = null
        try {
            manager?.readUserInformation()?.await()?.also { userDataMsg = it }
        }catch (e:Throwable){
            if (e is CommandError){
                LogUtils.e("readUserInformation   it.errorType = ${e.errorType}")
            }
        }
        if (userDataMsg == null) {
            return false
        }
        val isUpdateUserInfo = userDataMsg!!.updateStatus == 1

        LogUtils.d("读取码表用户配置信息 isUpdateUserInfo =$isUpdateUserInfo,  userDataMsg= $userDataMsg")

        if (isUpdateUserInfo) {
            val deviceUserDataBean = UpdatePersonalSettingsHelper().deviceUserInfoUploadToServer(this)
            igpService?.deviceUserDataChangedLiveDate?.postValue(deviceUserDataBean)
            return true
        }
        return false
    }

    /**
     * Only command send timeouts trigger a reconnect, and at most three in a row. The count rises
     * in the disconnect's done callback, so after three timeouts a fourth is ignored until a
     * successful read resets the count.
     */
    private fun disconnectAndReconnect(e: Throwable?) {
        if (e is CommandError && e.errorType == CommandErrorType.SendTimeOut) {
            if(disconnectAndReconnectCount >= 3){
                return
            }
            manager?.disconnect()?.done {
                reconnectDeviceAfterDeviceDisconnected()
                LogUtils.d("--连接相关-- ---获取活动列表or同步活动命令发送超时 主动断开连接然后重新连接--- $disconnectAndReconnectCount")
                disconnectAndReconnectCount++
            }?.enqueue()
        }
    }

    /**
     * Resolves to true when the disconnect completes, false when it fails, and null after 12 s
     * without an answer. With no manager, nothing resumes the continuation, so the result is null
     * after the timeout.
     */
    private suspend fun disconnectWithTimeout() = withTimeoutOrNull(12 * 1000L) {
        suspendCancellableCoroutine<Boolean> { continuation ->
            manager?.disconnect()
                ?.done { continuation.resume(true) }
                ?.fail { _, _ -> continuation.resume(false) }
                ?.enqueue()
        }
    }

    /**
     * 根据过滤规则，过滤掉无效数据
     * @receiver 需要处理的数据列表
     * @param lastSendIndex 当前次数的开始处理index(针对代码)
     * @param dataSize 截取的子数据列表结束位置
     * @param invalidDataIndexList 当前子数据列表中的无效数据索引集合
     */
    private  fun <T> List<T>.filterValidData(
        lastSendIndex: Int,
        dataSize: Int,
        invalidDataIndexList: List<Int>
    ): MutableList<T> {
        val sendValidData = mutableListOf<T>()
        // Indexes in invalidDataIndexList are positions within subList(lastSendIndex, dataSize):
        // with lastSendIndex 2 and invalid index 0, the element at position 2 of the full list is
        // dropped.
        subList(lastSendIndex, dataSize).foldIndexed(sendValidData) { index, acc, t ->
            if(!invalidDataIndexList.contains(index)){
                acc.add(t)
            }
            acc
        }
        return sendValidData
    }

    /**
     * 上传调试日志到web
     */
    internal fun insertDeviceLogToWeb(){


        // Reports app and phone details together with the collected FIT file names; the network
        // field is always sent as "WiFi".
        val insertDebugLog = NewApiService.create().insertDebugLog(
            LogDebugInfo(
                appVer = com.melnevel.globalapp.util.Utils.getVerName(Utils.getApp()),
                mobileVer = com.melnevel.globalapp.util.Utils.getSystemVersion(),
                mobile = com.melnevel.globalapp.util.Utils.getSystemModel(),
                network = "WiFi",
                resolution = "",
                deviceName = deviceInfo?.deviceName,
                fileNames = fileNameList,
                originalFileNames = originalFileNameList,
                firmwareVersionNumber = deviceInfo?.firmwareCode?.toString()
            )
        )
        // Both callbacks clear the counter and the name lists, so names from a failed upload are
        // not sent again.
        insertDebugLog.enqueue(object : Callback<ResultData<Boolean>> {
            override fun onResponse(call: Call<ResultData<Boolean>>, response: Response<ResultData<Boolean>>) {
                uploadCount = 0
                fileNameList.clear()
                originalFileNameList.clear()
            }

            override fun onFailure(call: Call<ResultData<Boolean>>, t: Throwable) {
                uploadCount = 0
                fileNameList.clear()
                originalFileNameList.clear()
            }
        })

    }

    /**
     * 读取本地缓存中是否开启自动同步活动记录
     */
     private val isAutoSyncActivity: Boolean
        get() = LocalCacheManager.getInstance().getIsAutoSyncFromSp(key_is_auto_sync)

    /**
     * 检查固件更新
     */
    private suspend fun getFirmwareUpdateInfo(
        mcuVer: Int? = null,
        bleAppVer: Int? = null,
        bleBootVer: Int? = null,
        deviceId: String? = null
    ): List<GetFirmwareUpdateInfoResponse> {
        // Runs on the IO dispatcher. A missing device name throws a NullPointerException, which
        // the runCatching in each update check turns into a failed check.
        return withContext(Dispatchers.IO) {
            val getFirmwareUpdateInfo = NewApiService.create().getFirmwareUpdateInfo(
                name = getDeviceInfo()?.deviceName!!,
                manufactureData = getDeviceInfo()?.manufactureData,
                mcuVersion = mcuVer,
                appVersion = bleAppVer,
                bootVersion = bleBootVer,
                deviceId = deviceId
            )
            getFirmwareUpdateInfo.data
        }
    }

    /**
     * 从共享视图中查找广播视图模型
     */
    private fun getBroadcastViewModel(): BroadcastViewModel? {
        // Returns the first BroadcastViewModel in the shared set, or null when the set is null or
        // has none.
        return mBaseViewModelSet?.find { it is BroadcastViewModel }
                as BroadcastViewModel?
    }

    /**
     * 从起始时间获取非法数据
     */
    private fun getInvalidDataIndexList(timeList: List<String>, startTime: String): List<Int> {

        // Collects the positions whose time is earlier than startTime, with both parsed using the
        // same pattern: a start of 10:00:00 and times 09:59:58 and 10:00:02 give [0]. A time equal
        // to the start counts as valid.
        val startTimestamp = DateUtils.timeStringToTimestamp(startTime, "yyyy-MM-dd HH:mm:ss")
        val invalidDataIndexList = mutableListOf<Int>()
        LogUtils.e("\uD83D\uDE80 StartTime string = $startTime")
        LogUtils.e("TimeList string = $timeList")
        LogUtils.e("StartTime long = $startTimestamp")

        timeList.forEachIndexed { index, s ->
            LogUtils.e("TimeList long = ${DateUtils.timeStringToTimestamp(s, "yyyy-MM-dd HH:mm:ss")}")
            if (startTimestamp > DateUtils.timeStringToTimestamp(s, "yyyy-MM-dd HH:mm:ss")) {
                invalidDataIndexList.add(index)
            }
        }
        return invalidDataIndexList

    }

    /**
     * 发送配对码到设备
     */
    private suspend fun getPairingCode(pairingCode: String): Result<Boolean?> {
        // Sends the pairing title, the code and the current time to the minute. A thrown error
        // becomes a failed Result, while a missing manager gives success with null, which
        // afterDeviceReadyForVerificationCode treats as success.
        return kotlin.runCatching {
            manager?.sendPairingCodeToDevice(
                Utils.getApp().getString(R.string.pairing_code), pairingCode,
                com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
            )?.setOnCheckDataBytes {
                LogUtils.d("--连接相关-- 获取配对码 CheckDataBytes = ${it?.toHexString()}")
                CommandStatusCodeDataCollection.reportData(getDeviceInfo(), "发送配对码到设备", it)
            }?.await()
        }
    }

    /**
     * 获取实时轨迹的分享链接
     */
    private fun getShareUrl() {
        // A missing manufacturer id throws inside the try and is only printed. An empty or null
        // URL leaves realTimeTrackURL unchanged, and sendLiveTrackDataToServer can fill it later
        // from an upload response.
        handlerMainScope.launch {
            try {
                val shareUrl = NewApiService.create().getShareUrl(
                    GetShareUrlRequestBean(
                        mLiveTrackInformation.fitId.toString(),
                        getDeviceInfo()?.manufactureData!!
                    )
                ).data
                if (!shareUrl.isNullOrEmpty()) {
                    mLiveTrackInformation.realTimeTrackURL = shareUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 解析fit文件上传到数据库
     */
    private suspend fun parseFitFileAndUploadToDatabase(
        fitByteArrayCopy: ByteArray,
        fileID: Long,
        hasBeenFixed: Boolean
    ) {
        // Parses the FIT bytes off the main thread and stores one SportActivity row keyed by
        // fileID. An unknown fileID gets a new row; otherwise the existing row's id is kept and
        // the row is replaced. A summary JSON is built only when a session exists. Any exception
        // is swallowed by runCatching, and only success is logged.
        withContext(Dispatchers.IO) {
            runCatching {

                //解析FIT文件
                val parseFitFile = fitFileParserHelper.parseFitFile(fitByteArrayCopy)
                //空校验
                if (parseFitFile == null) return@runCatching null
                val record = parseFitFile.record
                val session = parseFitFile.session

                var data: String? = null
                if (session != null) {
                    val bean = RideActivityDescriptionBean().also {
                        it.memberId = userIdentity.userId.toLong()
                        it.rideDistance = session.totalDistance
                        it.rideDistance = session.totalDistance
                        it.movingTime = session.totalMovingTime
                        it.totalTime = session.totalElapsedTime
                        it.avgMovingSpeed = session.avgSpeed.toDouble()
                        it.maxSpeed = session.maxSpeed.toDouble()
                        it.startTime = FitUtil.convertFitTimeToString(
                            session.startTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        //校验 --> 为空时默认0
                        it.exerciseType = parseFitFile.exerciseType ?: 0
                        //设置状态
                        it.status = 1
                        it.title = Utils.getApp().getString(R.string.activity1)
                        it.calorie = session.totalCalories
                    }
                    //可以插入数据表了
                    data = GsonUtils.toJson(bean)
                }

                //没有session的开始时间时,用fileID减去8小时(8 * 60 * 60 秒)得到年月
                val startTime = session?.startTime

                // monthStart is a "yyyy-MM" string, taken from the session start or, without a
                // session, from the shifted fileID. Year and month are split from it below, and
                // each becomes 0 when its part does not parse.
                val monthStart =
                    startTime?.let { FitUtil.convertFitTimeToString(it, "yyyy-MM") } ?: run {
                        return@run FitUtil.convertFitTimeToString(fileID - 8 * 60 * 60, "yyyy-MM")
                    }

                //fit文件中解析出来的开始 时间 + 分割成年和月
                val year: Int = monthStart.let {
                    runCatching {
                        it.split("-")[0].toInt()
                    }.getOrNull() ?: 0
                }
                val month: Int = monthStart.let {
                    runCatching {
                        it.split("-")[1].toInt()
                    }.getOrNull() ?: 0
                }

                //入库活动
                //根据fileID创建活动,并且插入数据库 更新则获取对应的活动id进行更新
                val sportActivity = SportActivity(
                    userId = userIdentity.userId.toLong(),
                    fileId = fileID,
                    title = Utils.getApp().getString(R.string.activity1),
                    distance = session?.totalDistance?.toFloat(),
                    totalMovingTime = session?.totalMovingTime?.toLong(),
                    avgSpeed = session?.avgSpeed,
                    startTime = FitUtil.getDateFromFit(session?.startTime ?: 0).time,
                    year = year,
                    month = month,
                    exerciseType = 0,
                    summary = data,
                    haveFixed = hasBeenFixed,
                    uploadStatus = 0,
                    calorie = session?.totalCalories,
                    avgHrm = session?.avgHeartRate?.toInt(),
                    fitJson = GsonUtils.toJson(record)
                )
                //判断fileID在数据库中是否存在 存在更新,不存在新增
                val sportActivityDao = AppDatabase.sportActivityDao
                // Looks up an existing row by fileID; an update reuses its id, so the row is
                // replaced rather than duplicated.
                val fileId = sportActivityDao.getActivityByFileId(fileID)
                LogUtils.d("数据库 活动 -> 插入数据库 activity = ${if (fileId == null) "新增" else "更新"}")

                if (fileId == null) {
                    sportActivityDao.insertActivity(sportActivity)
                } else {
                    //更新活动 通过ID更新 并且更新可能状态
                    sportActivity.id = fileId.id
                    sportActivityDao.updateActivity(sportActivity)
                }
                //新增时返回数据库中的id
            }.also {
                //成功
                if (it.isSuccess) {
                    LogUtils.d("数据库 活动 -> 解析fit文件成功,插入数据库成功")
                }
            }
        }
    }

    /**
     * Reads activity FIT files from the connected device, optionally repairs them and uploads them to
     * OSS and the server, while tracking per-file status.
     *
     * read activity fit file and upload to cloud
     */
    private suspend fun readActivityFitFileUploadToCloud(activityBean: ActivityListBean) {
        // The mutex lets only one file download and upload at a time, even when startSyncing,
        // syncNotUploadedActivityFitFile and syncSingleActivity run together. A later call waits
        // here and then rechecks the guards below.
        mutex.withLock {
            LogUtils.d("活动上传->读取活动fit文件  ${activityBean.activity.displayTime} ,isCanceled=${activityBean.isCanceled},fileStatus= ${activityBean.fileStatus.name}")
            try {
                // Only Waiting files proceed, so a file set to NotStart by stopSyncActivity, or
                // one already handled, is skipped after it waited for the lock.
                if (activityBean.fileStatus != ActivityFileStatus.Waiting) {
                    LogUtils.d("读取活动fit文件 已经同步过了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (activityBean.isCanceled) {
                    LogUtils.d("读取活动fit文件 已经取消了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (manager?.isReady() == false) {
                    LogUtils.d("读取活动fit文件 已经断开连接了    ${activityBean.activity.displayTime} ")
                    return
                }
                // Nothing is read while the device is syncing activities over Wi-Fi on its own.
                if (syncActivityHelper.checkDeviceIsWifiSyncingActivity(this@DeviceBleManagerHandler)) {
                    LogUtils.d("活动上传->读取活动fit文件  设备正在wifi同步活动  ${activityBean.activity.displayTime} ")
                    return
                }
                // Progress restarts at 0, and the Downloading status is shown before the read, so
                // isSynchronizingActivity stays true during it.
                activityBean.progress = 0
                setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                val localTime = activityBean.activity.localTime
                val startTime = System.currentTimeMillis()

                // A failed read may trigger a reconnect; it is logged, reported and then rethrown.
                // A CommandError lands in the catch below and marks DownloadError, while other
                // exceptions leave this method after the finally block.
                val fitFileData = runCatching {
                    manager?.readActivityFitFile(localTime, activityBean.size, ActivityDownloadProgressListener(activityBean, this@DeviceBleManagerHandler)::invoke)?.setOnCheckDataBytes { checkData ->
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.ReadActivityFitFile,
                            "checkData ${checkData?.toHexString()}"
                        )
                    }?.await()
                }.onSuccess {
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.ReadActivityFitFile,
                        "成功"
                    )
                    restDisconnectAndReconnectCount()
                }.onFailure { e ->
                    disconnectAndReconnect(e)
                    val reason = if (e is CommandError) e.errorType?.name else e.message
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.ReadActivityFitFile,
                        "失败 $reason"
                    )
                    SyncActivityDataCollection.reportData(syncActivityLog)
                    throw e
                }.getOrNull()

                val endTime = System.currentTimeMillis()
                // Elapsed seconds, used only for the speed log: a size of 200 read in 4 s logs 50.
                val downloadDuration = (endTime - startTime) / 1000.0
                // Calculate download speed
                val sizeInKB = activityBean.activity.size
                val downloadSpeed = sizeInKB / downloadDuration
                LogUtils.d("活动上传->同步活动速度 duration= ${downloadDuration.toFloat()}s, size= ${activityBean.activity.size}KB ,speed = ${downloadSpeed.toFloat()} KB/s")


                // The device file id keys the database row and also names the uploaded file.
                var rideId = fitFileData!!.fileID
                // The unmodified bytes are kept separately, because the OSS upload always sends
                // the original even when repair replaces fitFileContent.
                val originalFitFileContent = fitFileData.fitByteArray.toByteArray()
                var fitFileContent = fitFileData.fitByteArray.toByteArray()
                LogUtils.d("活动上传->比较fit大小是否一致  size = ${activityBean.size} ,  同步Size = ${fitFileContent.size}")

                LogUtils.d("活动上传->后台控制是否启用C库fix = ${isUseCFix}")
                var fixCode: Int? = null
                // Repair uses the user's profile, with defaults for missing values: weight 650 on
                // the same times-10 scale (65.0), FTP 200, gender 1, height 175 and age 24.
                if (isUseCFix == true) {
                    val userInfo = getUserDetailsInfo()
                    val userWeight = userInfo?.member?.weight?.times(10)?.toInt() ?: 650
                    val useFtp = userInfo?.member?.ftp ?: 200
                    val gender = userInfo?.member?.gender ?: 1
                    val height = userInfo?.member?.height ?: 175
                    val age = CommonUtils.getAgeByBirthday(userInfo?.member?.birthDate) ?: 24
                    val inputUserInfo = InputUserInfo(userWeight, 100, useFtp, gender, height, age)
                    val birthDate = userInfo?.member?.birthDate
                    LogUtils.d("活动上传->userWeight = $userWeight,useFtp = $useFtp,gender$gender  $birthDate  age=$age")
                    val fixResult = FitNative.rebuildFitByteArray(fitFileContent, inputUserInfo)
                    var code = fixResult.first
                    // Return codes above 8 are clamped to 8, so a 12 is treated and logged as 8.
                    if (code > 8) {
                        code = 8
                    }
                    fixCode = code
                    val fileSize = fitFileContent.size
                    val fixFileSize = fixResult.second?.size
                    LogUtils.d("活动上传->C库修复结果 fileID = $rideId, fixCode = $code，fileSize = $fileSize, fixFileSize = $fixFileSize")
                    // Ok and DataError keep the bytes as read. The structural and file-exception
                    // codes take the rebuilt bytes when present and mark the file as repaired.
                    // Codes not listed do nothing.
                    when (code) {
                        // no repair needed
                        FitResultCode.Ok.code, FitResultCode.DataError.code -> {}

                        // repairable: use the rebuilt bytes when the C library returned any
                        FitResultCode.FileException.code,
                        FitResultCode.StructuralError2.code,
                        FitResultCode.StructuralError3.code,
                        FitResultCode.FileExceptionDataError.code,
                        FitResultCode.StructuralError6.code,
                        FitResultCode.StructuralError7.code -> {
                            fixResult.second?.let {
                                fitFileContent = it
                                fitFileData.hasBeenFixed = true
                            }
                        }

                        // The error file is sent to the server and the status becomes
                        // DownloadError, but only empty data stops here. Non-empty data continues
                        // to the steps below, which replace that status.
                        FitResultCode.CanNotFix.code,
                        FitResultCode.FileIsEmpty.code,
                        FitResultCode.CLibraryParsingFailed.code,
                        FitResultCode.CLibraryReturnsEmpty.code -> {
                            LogUtils.e("活动上传->Fit 文件错误，修复失败")
                            activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                            uploadTheErrorCannotBeRepairedFileToServer(
                                fitFileContent,
                                code,
                                activityBean.activity.displayTime
                            )
                            if (fitFileContent.isEmpty()) {
                                SyncActivityDataCollection.addLog(
                                    this@DeviceBleManagerHandler,
                                    SynActivityStepName.ReadActivityFitFile,
                                    "失败 0字节",
                                    fixCode
                                )
                                SyncActivityDataCollection.reportData(syncActivityLog)
                                return
                            }
                        }
                    }
                } else if (fitFileContent.isEmpty()) {
                    // Without C repair, only empty data is rejected.
                    activityBean.errorMsg = Utils.getApp().getString(R.string.fit_parse_failed)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                    return
                }

                // A short ride removed by checkActiveFitFileSize ends the flow before anything is
                // stored or uploaded.
                if (isOpenDeleteMinFile == true){
                    val result = checkActiveFitFileSize(fitFileContent, activityBean)
                    if (result) {
                        return
                    }
                }

                setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploading)
                val isNetwork = IgsNetworkUtils.isAvailable()
                LogUtils.d("活动上传->网络不可用 = $isNetwork")
                // The database parser gets its own copy of the bytes.
                val backupData = fitFileContent.copyOf()
                // The local row is written before the network check, so the activity is stored
                // even when the phone is offline.
                parseFitFileAndUploadToDatabase(backupData, rideId, fitFileData.hasBeenFixed)
                // Offline, the file counts as Uploaded with no server ride id, and
                // updateThisActivityInTheDatabase receives null.
                if (!isNetwork) {
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                    updateThisActivityInTheDatabase(rideId, null)
                    return
                }

                // the repaired file is only uploaded when the user enabled automatic repair
                val uploadResult = runCatching {
                    // The original is uploaded in every case. The repaired bytes are uploaded only
                    // when repair happened and the user enabled automatic repair, so
                    // repairedFitFileOssID may be null.
                    val originalFitFileOssID =
                        OssUtil.uploadFileToOSSWithTimeout(uploadData = originalFitFileContent)
                    val repairedFitFileOssID =
                        if (fitFileData.hasBeenFixed && isUserSettingAutoRepairFit) {
                            OssUtil.uploadFileToOSSWithTimeout(uploadData = fitFileContent)
                        } else {
                            null
                        }
                    Pair(originalFitFileOssID, repairedFitFileOssID)
                }
                val exception = uploadResult.exceptionOrNull()
                // An OSS failure ends this file with UploadError. Network and token network errors
                // get the poor-network message; any other error gets the sync-failed and retry
                // message.
                if (exception is OssUtil.OssUploadFailureException) {
                    val errorType = exception.errorType
                    val errorCode = exception.errorCode
                    val errorMsg = exception.errorMsg
                    val objectName = exception.objectName
                    LogUtils.e("Oss upload----- onUploadFailure---errorType = ${errorType.name} , errorCode = $errorCode")
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.UploadOssFit,
                        "失败 ${errorType.name} $errorCode $errorMsg $objectName",
                        fixCode
                    )
                    SyncActivityDataCollection.reportData(syncActivityLog)
                    val message = when (errorType) {
                        OssUtil.ErrorType.OssNetworkError, OssUtil.ErrorType.TokenNetworkError ->
                            Utils.getApp().getString(R.string.the_network_condition_is_not_good)

                        else -> Utils.getApp().getString(R.string.sync_fail) + "，" +
                                Utils.getApp().getString(R.string.is_resync)
                    }
                    activityBean.errorMsg = message
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    FirebaseAnalyticsUtils.collectOssUploadActivityInfo(
                        "${errorType.name} errorCode:$errorCode",
                        objectName,
                        errorMsg
                    )
                    return
                }

                // Any other exception leaves both ids null, and the empty check below turns that
                // into the poor-network message.
                val (originalFitFileOssID, repairedFitFileOssID) =
                    uploadResult.getOrNull() ?: Pair(null, null)
                if (originalFitFileOssID.isNullOrEmpty()) {
                    activityBean.errorMsg = Utils.getApp().getString(R.string.the_network_condition_is_not_good)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    return
                }
                LogUtils.d("活动上传->上传文件到oss originalFitFileOssID = $originalFitFileOssID, repairedFitFileOssID = $repairedFitFileOssID")

                if (fitFileData.hasBeenFixed && !isUserSettingAutoRepairFit) {
                    // the file needs repair but the user did not enable automatic repair:
                    // only the original file is reported to the server
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.FileNeedRepair)
                    runCatching {
                        val service = NewApiService.create(120L)
                        // file name time is the file ID shifted back by 8 hours
                        val fileName = FitUtil.convertFitTimeToString(
                            rideId - 28800L,
                            "yyyy-MM-dd-HH-mm-ss"
                        ) + ".fit"
                        val deviceName = deviceInfo?.deviceName ?: ""
                        val firmware = firmwareCode.toString()
                        service.uploadErrorActivityByOss(
                            UploadErrorActivityByOssRequestBean(
                                originalFitFileOssID,
                                fileName,
                                deviceName,
                                firmware
                            )
                        )
                    }.onSuccess {
                        LogUtils.d("活动上传->文件异常但用户未开启自动修复 上传待修复的原始文件成功")
                        // Marks a pending repair prompt for checkAndShowDataRepairDialog.
                        isUserOpenAutoSyncExistRepairFile = true
                    }.onFailure {
                        LogUtils.d("活动上传->文件异常但用户未开启自动修复 上传待修复的原始文件失败 ${it.stackTraceToString()}")
                    }
                    return
                }

                runCatching {
                    val service = NewApiService.create(120L)
                    // file name time is the file ID shifted back by 8 hours
                    val fileName = FitUtil.convertFitTimeToString(
                        rideId - 28800L,
                        "yyyy-MM-dd-HH-mm-ss"
                    ) + ".fit"
                    val deviceName = deviceInfo?.deviceName ?: ""
                    val firmware = firmwareCode.toString()
                    // Registers the uploaded OSS objects with the server, using a client with a
                    // 120 s timeout for this call.
                    val response = service.uploadActivityByOssV2(
                        UploadActivityByOssV2RequestBean(
                            originalFitFileOssID,
                            repairedFitFileOssID,
                            fileName,
                            deviceName,
                            firmware
                        )
                    )
                    if (!response.isSuccessful) {
                        // A 403 body is parsed as NewCommonResponse, its message is shown, and the
                        // code is logged as "403" followed by the body code, so body code 5 logs
                        // "4035 FitFileErr". Other failures show a system error together with the
                        // HTTP code.
                        val errorCode = if (response.code() == 403) {
                            val errorResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                NewCommonResponse::class.java
                            )
                            val code = "403" + errorResponse.code + " FitFileErr"
                            activityBean.errorMsg = errorResponse.message
                            code
                        } else {
                            val code = response.code().toString()
                            activityBean.errorMsg = Utils.getApp().getString(R.string.system_error)
                            code
                        }
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "失败 $errorCode",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                        if (response.code() != 401) {
                            val errorMessage = "upload err code:$errorCode hasBeenFixed:${fitFileData.hasBeenFixed}"
                            LogUtils.d("活动上传->上传文件到服务起失败 $errorMessage")
                        } else {
                            LogUtils.d("活动上传->上传文件到服务起失败 401")
                        }
                        return@runCatching
                    }
                    // On success, the server ride id is stored on the item and in the database,
                    // and any earlier error message is cleared.
                    response.body()?.let {
                        LogUtils.d("活动上传->responseCode = ${it.code}   RideId = ${it.data.rideId}")
                        activityBean.rideId = it.data.rideId
                        activityBean.errorMsg = null
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                        updateThisActivityInTheDatabase(rideId, it.data.rideId.toLong())
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "成功(流程成功)",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                    }
                }.onFailure { e ->
                    LogUtils.d("uploadActivityByOss  网络错误 ${e.message}")
                    activityBean.errorMsg = Utils.getApp().getString(R.string.the_network_condition_is_not_good)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    // Reporting switches to the main dispatcher here; the rest of the failure
                    // handling runs on the caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "失败 ${e.message}",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                    }
                }
            } catch (e: CommandError) {
                LogUtils.d("同步活动 CommandError  ${e.errorType?.name} , ${e.checkData?.toHexString()}")
                activityBean.errorMsg = Utils.getApp().getString(R.string.request_time_out_please_try_again)
                setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                removeIsCurReadData(activityBean)
            } finally {
                // Once no file is Downloading or Waiting, the sync is marked finished and all
                // progress flags are cleared. Uploading files do not keep the sync open, so the
                // last file's finally ends it.
                val uploadingProcess = mActivityLists.any {
                    it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting
                }
                if (!uploadingProcess) {
                    syncStatusLiveData.postValue(TransmissionStatus.Finish)
                    removeAllIsCurReadData()
                }
            }
        }
    }

    /**
     * 读取设备固件版本
     */
    @Throws(InvalidProtocolBufferException::class)
    private suspend fun readDeviceFirmwareVersion() {
        // Reads the device's version message and parses it by generation; for a generation other
        // than 2, 3 or 4, only the read is done. Parse errors thrown inside onSuccess are not
        // caught here and leave this function, where afterBind's try catches them.
        runCatching {
            manager?.readFirmwareVersion()?.setOnCheckDataBytes {
                CommandStatusCodeDataCollection.reportData(
                    deviceInfo,
                    "readFirmwareVersion",
                    it
                )
            }?.await()
        }.onSuccess { data ->
            when (manager?.iGPDeviceType?.generation) {
                2,
                4 -> {
                    val mcuVer: Int?
                    val bleFirmwareVer: Int
                    // BLE-only devices use the BLE version as firmwareCode and have no MCU
                    // version. Other devices use the MCU version as firmwareCode and keep the BLE
                    // version for the update checks.
                    if (deviceInfo?.deviceName in DeviceConstant.getBLE_ONLY_DEVICE_LIST()) {
                        //设备没有分离，只有蓝牙
                        bleFirmwareVer = Firmware.firmware_data_message.parseFrom(data?.value).bleFirmwareVer
                        firmwareCode = bleFirmwareVer
                        mcuVer = null
                    } else {
                        //设备有蓝牙和mcu
                        mcuVer = Firmware.firmware_data_message.parseFrom(data?.value).mcuFirmwareVer
                        firmwareCode = mcuVer
                        bleFirmwareVer = Firmware.firmware_data_message.parseFrom(data?.value).bleFirmwareVer
                    }
                    LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本2代4代, onSuccess firmwareCode $firmwareCode")
                    // After the cache refresh, the BLE and MCU versions are reported; the update
                    // checks run in this coroutine right after.
                    refreshIGSDeviceCache(firmwareCode, onCompletion = { FirmwareVersionWithMcuReporter(this, bleFirmwareVer, mcuVer)() })
                    checkUpdatesFor2And4(bleFirmwareVer, mcuVer)
                }

                // Generation 3 uses the BLE app version as firmwareCode and checks both the app
                // and boot firmware.
                3 -> {
                    val versionMsg = DevVerInfo.version_msg.parseFrom(data?.value)
                    LogUtils.d("onDeviceVersion   bleBootVer = ${versionMsg.bleBootVer} , bleAppVer = ${versionMsg.bleAppVer}")
                    val bleAppVer = versionMsg.bleAppVer
                    val bleBootVer = versionMsg.bleBootVer
                    firmwareCode = bleAppVer
                    LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本3代, onSuccess firmwareCode $firmwareCode")
                    refreshIGSDeviceCache(firmwareCode, onCompletion = { FirmwareBootVersionReporter(this, bleAppVer, bleBootVer)() })
                    checkUpdatesFor3(bleAppVer, bleBootVer)
                }
            }
        }.onFailure { exception ->
            val error = if (exception is CommandError) {
                val type: CommandErrorType? = exception.errorType
                "读取版本号,失败原因:" + type?.name
            } else {
                "读取版本号,失败原因:" + exception.message
            }
            LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, onFailure : ${error}")
            deviceInfo?.let { devInfo ->
                val cacheFirmwareCode = devInfo.firmwareCode
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, 读取版本号失败 拿缓存的版本号 $cacheFirmwareCode")
                // Falls back to the cached code raised to at least 100, or to at least 200 for
                // names containing that prefix: a cached 0 gives 100 or 200, and a cached 350
                // stays 350.
                firmwareCode = cacheFirmwareCode.coerceAtLeast(100)
                if (deviceInfo?.deviceName?.contains("iGS320_") == true) {
                    firmwareCode = cacheFirmwareCode.coerceAtLeast(200)
                }
                refreshIGSDeviceCache(firmwareCode)
            }
        }
    }

    fun readDeviceStatus(msg: DevStatus.dev_status_msg) {
        // Handles one device status sample. It first decides whether live tracking starts,
        // continues or stops when the ride's start time has changed. It then drops samples that
        // are repeated pauses or lack valid data, and appends the rest to the cached track that
        // sendLiveTrackDataToServer uploads.
        val startTimeText = FitUtil.convertFitTimeToString(
            msg.devCyclingStatusMsg.cyclingStartTime.toLong(),
            "yyyy-MM-dd HH:mm:ss"
        )
        LogUtils.e("实时追踪-> readDeviceStatus msg = $msg , startTime = $startTimeText")
        // 此时msg可以获取开始骑行时间
        val fitId = msg.devCyclingStatusMsg.cyclingStartTime
        // Start and stop decisions run only when cyclingStartTime differs from the last value
        // seen; a start time of 0 ends or prevents tracking.
        if (mCurrentFitId == null || mCurrentFitId != fitId) {
            mCurrentFitId = fitId
            val cacheFitId = mLiveTrackInformation.fitId
            LogUtils.e("实时追踪-> readDeviceStatus---cacheFitId is null ${cacheFitId == null}")
            // Auto mode: with no cached ride, a non-zero start time opens a new track. With a
            // cached ride, 0 stops it, a different ride stops it and re-reads status to open the
            // new one, and the same ride resumes.
            if (mLiveTrackInformation.isAutomaticallyOpen == true) {
                if (cacheFitId == null) {
                    if (mCurrentFitId == 0) {
                        mIsInLiveTracking = false
                        getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
                        return
                    }
                    // 这是一条新记录，开启一条新的实时追踪
                    UserIdentity().clearLiveTrackCache()
                    mLiveTrackInformation.fitId = fitId
                    LogUtils.d("实时追踪-> 码表处于记录状态，自动开始实时追踪")
                    readyToStartLiveTrack()
                } else {
                    // 若是为0
                    if (mCurrentFitId == 0) {
                        stopLiveTrack()
                        return
                    }
                    // fitId与当前开始骑行时间不一致
                    if (cacheFitId != mCurrentFitId) {
                        // 和正在进行中的不是同一条实时追踪，自动停止上一条实时追踪，并开启一条新的实时追踪
                        stopLiveTrack()
                        // The re-read runs this method again with the fresh status, and this call
                        // returns without caching its own sample.
                        val obs = manager?.readDeviceStatus()
                        obs?.enqueue { _, devStatusMsg, error ->
                            if (error?.errorType == CommandErrorType.OK) {
                                WriteTextToFileUtils.writeTextToFile("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 = $devStatusMsg")
                                if (devStatusMsg != null) {
                                    LogUtils.e("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 = $devStatusMsg")
                                    readDeviceStatus(devStatusMsg)
                                }

                            } else {
                                WriteTextToFileUtils.writeTextToFile("实时追踪-> 不是同一条记录了，自动停止上一条实时追踪，并开启一条新的实时追踪 error = $error")
                            }
                        }
                        return
                    } else {
                        // 和正在进行中的是同一条实时追踪，不需要操作，记录此次ID
                        mLiveTrackInformation.fitId = fitId
                        LogUtils.d("实时追踪-> 还是同一条记录，进入地图页，继续发数据")
                        readyToStartLiveTrack()
                    }
                }
            } else {
                // Manual mode never opens a track. Without a cached ride nothing runs, a different
                // ride ends tracking, and only the same ride resumes.
                if (cacheFitId == null) {
                    mIsInLiveTracking = false
                    getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
                    return
                }
                // 与开始骑行的ID不同有两种情况：当前停止了开启新的，如果没开启自动停止
                // 若不是自动开始的，遇到不一致的，直接结束实时追踪
                if (cacheFitId != mCurrentFitId) {
                    stopLiveTrack()
                    return
                } else {
                    // 若是此ID，发送数据
                    mLiveTrackInformation.fitId = fitId
                    LogUtils.d("实时追踪-> (手动) 还是同一条记录，进入地图页，继续发数据")
                    readyToStartLiveTrack()
                }

            }
        }
        // After an upload that carried a pause, further paused samples are dropped until the ride
        // leaves the paused state.
        val curStatus = msg.devCyclingStatusMsg.devCyclingStatus
        if (curStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE
            && mIsSentPauseStatus
        ) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> 暂停状态只发送一次")
            return
        }
        if (mIsSentPauseStatus) {
            mIsSentPauseStatus = false
        }
        // 缓存数据
        if (msg.rtDataMsg == null) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data rtDataMsg == null")
            return
        }
        if (msg.devGpsMsg == null) {
            WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data devGpsMsg == null")
            return
        } else {
            // A zero latitude or a zero longitude alone is enough to drop the sample.
            if (msg.devGpsMsg.latitude == 0.0 || msg.devGpsMsg.longitude == 0.0) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data latitude == 0.0 || longitude == 0.0")
                return
            }
            // 无效坐标
            if (msg.devGpsMsg.latitude == INVALID_LAT &&
                msg.devGpsMsg.longitude == INVALID_LNG
            ) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> Cache liveTrack data latitude == INVALID_LAT && longitude == INVALID_LNG")
                return
            }
        }


        var distanceArray: MutableList<Double> = mutableListOf()
        var timeArray: MutableList<String> = mutableListOf()
        var altArray: MutableList<Double> = mutableListOf()
        var speedArray: MutableList<Double> = mutableListOf()
        var cadArray: MutableList<Int> = mutableListOf()
        var hrArray: MutableList<Int> = mutableListOf()
        var powerArray: MutableList<Int> = mutableListOf()
        var latArray: MutableList<Double> = mutableListOf()
        var lngArray: MutableList<Double> = mutableListOf()
        val rtData = msg.rtDataMsg

        // Summary values are scaled device fields turned into strings: distance is divided by 100,
        // time by 1000, slope by 100 and speeds by 1000, while height, heart rate, cadence and
        // power pass through unchanged.
        val distance = (rtData.ridingDistance / 100).toString()
        val time = (rtData.ridingTime / 1000).toString()
        val alt = rtData.totalHeight.toString()
        val grade = (rtData.curSlope / 100).toString()
        val speed = (rtData.realTimeSpeed / 1000).toString()
        val avgSpeed = (rtData.avgSpeed / 1000).toString()
        val maxSpeed = (rtData.maxSpeed / 1000).toString()
        val hr = rtData.realTimeHrm.toString()
        val avgHR = rtData.avgHrm.toString()
        val maxHR = rtData.maxHrm.toString()
        val cadence = rtData.realTimeCad.toString()
        val avgCad = rtData.avgCad.toString()
        val maxCad = rtData.maxCad.toString()
        val power = rtData.realTimePower.toString()
        val avgPower = rtData.avgPower.toString()
        val maxPower = rtData.maxPower.toString()
        val currentTime = com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss")
        // The summary keeps the start time of the cached track, so only the first cached sample
        // takes the current time.
        val startTime =
            UserIdentity().liveTrackData?.trackSummaryData?.startTime ?: com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
        // Status 1 is riding, 2 is paused and -1 is anything else; the value 2 is what sets
        // mIsSentPauseStatus after an upload.
        val sportState = when (curStatus) {
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_DOING -> {
                1
            }
            DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_PAUSE -> {
                2
            }
            else -> {
                -1
            }
        }
        val trackData = NewLiveTrackSummaryData(
            distance,
            time,
            alt,
            grade,
            speed,
            avgSpeed,
            maxSpeed,
            hr,
            avgHR,
            maxHR,
            cadence,
            avgCad,
            maxCad,
            power,
            avgPower,
            maxPower,
            "$currentTime",
            "$startTime",
            sportState
        )
        val identity = UserIdentity()
        identity.liveTrackData?.run {
            // Earlier points are reused only when every cached series is non-empty and all nine,
            // including the decoded latitudes and longitudes, have the same size. Otherwise the
            // track restarts with this sample, as happens when 5 times meet 4 heights.
            if (gpsCoords.isNotEmpty()) {
                val lastTrackPoints = PolylineEncoding.decode(gpsCoords)
                val lastLatArray = lastTrackPoints.map { it.lat }
                val lastLngArray = lastTrackPoints.map { it.lng }
                val isNotEmptyTotalTrack =
                    !this.distance.isNullOrEmpty() && !this.time.isNullOrEmpty() && !this.alt.isNullOrEmpty() &&
                            !this.speed.isNullOrEmpty() && !this.cad.isNullOrEmpty() && !this.hr.isNullOrEmpty() &&
                            !this.power.isNullOrEmpty() && lastLatArray.isNotEmpty() && lastLngArray.isNotEmpty()
                if (isNotEmptyTotalTrack) {
                    val size = this.distance.size
                    val isSameSize =
                        this.time.size == size && this.alt.size == size && this.speed.size == size
                                && this.cad.size == size && this.hr.size == size && this.power.size == size
                                && lastLatArray.size == size && lastLngArray.size == size

                    if (isSameSize) {
                        distanceArray = this.distance
                        timeArray = this.time
                        altArray = this.alt
                        speedArray = this.speed
                        cadArray = this.cad
                        hrArray = this.hr
                        powerArray = this.power
                        latArray = lastLatArray.toMutableList()
                        lngArray = lastLngArray.toMutableList()
                    }
                }
            }
        }


        // Appends this sample: distance with negatives floored at 0, the phone's current time,
        // height divided by 100, speed divided by 1000, and the raw cadence, heart rate, power and
        // coordinates.
        msg.rtDataMsg?.apply {
            // 保存六要素等数据
            distanceArray.add(if (ridingDistance <= 0) 0.0 else ridingDistance / 100.0)
            timeArray.add(
                com.melnevel.globalapp.util.Utils.getCurrentTimeByFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            altArray.add(curHeight / 100.0)
            speedArray.add(realTimeSpeed / 1000.0)
            cadArray.add(realTimeCad)
            hrArray.add(realTimeHrm)
            powerArray.add(realTimePower)
            latArray.add(msg.devGpsMsg.latitude)
            lngArray.add(msg.devGpsMsg.longitude)
        }
        LogUtils.e("latArray = $latArray , lngArray = $lngArray")
        // Points timed before the summary start are hidden from the map but kept in the cache;
        // sendLiveTrackDataToServer filters them again before upload.
        if (latArray.isNotEmpty() && lngArray.isNotEmpty() && latArray.size == lngArray.size) {
            val invalidDataIndexList = getInvalidDataIndexList(timeArray, trackData.startTime)
            getBroadcastViewModel()?.run {
                gpsCoordinatePoints?.postValue(latArray.mapIndexed { index, it -> arrayOf(it, lngArray[index]) }
                    .filterIndexed { index, _ ->
                        index !in invalidDataIndexList
                    }
                )
            }
        }

        val fitID: String = msg.devCyclingStatusMsg.cyclingStartTime.toString()
        val deviceNo = deviceInfo?.manufactureData ?: ""
        val coordinates = latArray.mapIndexed { index, d -> LatLng(d, lngArray[index]) }
        // Coordinates are stored polyline-encoded and decoded again on the next sample and by the
        // uploader.
        val trackPoints = PolylineEncoding.encode(coordinates)
        val liveTrackDataByCache = LiveDataSummaryAndTrackingData(
            distanceArray,
            timeArray,
            altArray,
            speedArray,
            cadArray,
            hrArray,
            powerArray,
            fitID,
            deviceNo,
            trackPoints,
            trackData
        )
        // The rebuilt cache replaces the previous one; sendDataTimer reads it every 10 s.
        identity.setLiveTrackData(liveTrackDataByCache)
    }

    /**
     * Returns the serial number only when the device lists the matching read function. Cycle
     * computers read it directly, accessories go through readAccessorySN, and other types get
     * null. A CommandError gives null; other exceptions propagate to the caller.
     */
    internal suspend fun readSNNumber(
        deviceType: DeviceType,
        generation: Int,
        supportFunctionList: List<DeviceInformation.FunctionType>
    ): String? {
        try {
            LogUtils.d("读取SN码  deviceType = $deviceType, generation = $generation, supportFunctionList = $supportFunctionList")
            if (!isSnReadSupported(deviceType, supportFunctionList)) {
                return null
            }
            val sn = when (deviceType) {
                DeviceType.CycleComputer -> {
                    manager?.readSerialNumber()?.retry(0)?.await()
                }

                DeviceType.Accessory -> {
                    readAccessorySN(this, generation)
                }

                else -> {
                    null
                }
            }
            return sn
        } catch (e: CommandError) {
            LogUtils.d("读取SN码失败  ${e.errorType}")
            return null
        }
    }

    private fun isSnReadSupported(
        type: DeviceType, list: List<DeviceInformation.FunctionType>
    ): Boolean {
        return when (type) {
            DeviceType.CycleComputer -> {
                list.contains(DeviceInformation.FunctionType.READ_SN_FUNCTION)
            }

            DeviceType.Accessory -> {
                list.contains(DeviceInformation.FunctionType.ACCESSORY_READ_SN_FUNCTION)
            }

            else -> {
                false
            }
        }
    }

    /**
     * Accessories of any generation other than 1 ask the accessory delegate, with no retry.
     * Generation 1 takes the part of the device name after the first "-": "ABC-1234" gives "1234",
     * and a name without "-" is returned whole by substringAfter. Read errors give null.
     */
    private suspend fun readAccessorySN(thisRef: DeviceBleManagerHandler, generation: Int): String? {
        return if (generation != 1) {
            thisRef.manager?.accessoriesFactoryDelegate?.readAccessoriesSN()?.retry(0)?.await()
        } else {
            // 1代配件的SN取自设备名中"-"之后的部分
            runCatching {
                val devName = thisRef.manager?.readDeviceNameSuspend()
                val devSN = devName?.substringAfter("-")
                LogUtils.d("读取SN码 1代配件读sn devSN = $devSN, devName = $devName")
                devSN
            }.getOrNull()
        }
    }

    /**
     * The tracking flag is set and posted even when startLiveTrack returned early because its
     * timers already existed.
     */
    private fun readyToStartLiveTrack() {
        startLiveTrack()
        mIsInLiveTracking = true
        getBroadcastViewModel()?.isInLiveTracking?.postValue(mIsInLiveTracking)
    }

    /**
     * Marks the handler as reconnecting, restores deviceInfo, then picks a path. A generation-1
     * device with scan and location permission is found by scanning, a watch goes through
     * WatchConnectHelper, and anything else connects directly to its address with 3 retries 200 ms
     * apart and autoConnect off. On API 31 and later, a missing BLUETOOTH_CONNECT permission marks
     * the device disconnected and stops.
     */
    private fun reconnect(
        connectDeviceInformation: ScannedDevice,
        connectFail: ((Int) -> Unit)? = null,
    ) {
        isReconnect = true
        LogUtils.d("--连接相关-- reconnect, ----重新连接设备----" + " reconnect, 调用连接方法, manager=${manager}, iGPDeviceType=${manager?.iGPDeviceType?.generation}, pbData=${deviceInfo?.pbData} ")
        LogUtils.d("重新连接 重新创建  old = $manager    devPbBean= ${connectDeviceInformation.devPbBean}")
        LogUtils.d("重新连接 重新创建  curr = $manager    devPbBean = ${connectDeviceInformation.devPbBean}")
        deviceInfo = connectDeviceInformation

        // 1代配件且已有扫描与定位权限时，通过扫描重连
        val isIgpAccessory1 = manager?.iGPDeviceType?.generation == 1
        var hasPermission: Boolean
        if (Build.VERSION.SDK_INT >= 31) {
            val hasConnectPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.BLUETOOTH_CONNECT)
            val hasScanPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.BLUETOOTH_SCAN)
            val fineLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_FINE_LOCATION)
            LogUtils.d("--连接相关-- hasConnectPermission = $hasConnectPermission, hasScanPermission=$hasScanPermission,fineLocationPermission=${fineLocationPermission}")
            if (!hasConnectPermission) {
                deviceConnectStatus = ConnectStatus.DeviceDisconnected
                ConnectDataCollection.addLog(
                    this,
                    ConnectStepName.IsBluetoothTurnedOn,
                    "失败 无BLUETOOTH_CONNECT权限"
                )
                ConnectDataCollection.reportConnectData(connectLog)
                return
            }
            hasPermission = hasScanPermission && fineLocationPermission

        } else {
            val coarseLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_COARSE_LOCATION)
            val fineLocationPermission =
                XXPermissions.isGranted(Utils.getApp(), Permission.ACCESS_FINE_LOCATION)
            LogUtils.d("--连接相关-- coarseLocationPermission = $coarseLocationPermission, fineLocationPermission=$fineLocationPermission")
            hasPermission = coarseLocationPermission && fineLocationPermission
        }

        if (isIgpAccessory1 && hasPermission) {
            reconnectByScanning(connectDeviceInformation, connectFail)
        } else {
            if (deviceInfo?.deviceType == DeviceType.Watch) {
                handlerMainScope.launch {
                    WatchConnectHelper.instance.reconnect(
                        this@DeviceBleManagerHandler,
                        connectDeviceInformation.address ?: ""
                    )
                }
            } else {
                val connectManager =
                    Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                connectManager.adapter.getRemoteDevice(connectDeviceInformation.address)
                    .let { device ->
                        manager?.connect(device)?.retry(3, 200)
                            ?.useAutoConnect(false)
                            ?.let {
                                it.done {
                                    LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                                    ConnectDataCollection.addLog(
                                        this,
                                        ConnectStepName.Connect,
                                        "连接成功"
                                    )
                                }?.fail { device, status ->
                                        onReconnectFailed(connectFail, device, status)
                                    }
                                    ?.enqueue()
                            }
                    }
            }
        }
    }

    /**
     * Tells the caller the failure status first, then logs whether phone location is on before
     * reporting the connect log.
     */
    private fun onReconnectFailed(
        connectFail: ((Int) -> Unit)?,
        device: BluetoothDevice,
        status: Int,
    ) {
        connectFail?.invoke(status)
        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=$status")
        val gpsStatus = if (LocationUtil.isGpsEnabled()) "手机定位已开启" else "手机定位已关闭"
        ConnectDataCollection.addLog(
            this, ConnectStepName.Connect, "连接失败 $status, $gpsStatus"
        )
        ConnectDataCollection.reportConnectData(connectLog)
    }

    /**
     * 通过扫描重连设备
     */
    private fun reconnectByScanning(
        connectDeviceInformation: ScannedDevice, connectFail: ((Int) -> Unit?)? = null
    ) {
        // Scanning starts before the listener is set. Each batch is searched by address, and the
        // first match stops scanning and connects with the same retry settings as reconnect. A
        // scan error stops scanning and reports the failure.
        BleScanUtils.getInstance().startScanBle()
        BleScanUtils.getInstance().setOnListener({
            LogUtils.d("一代设备 通过扫描重连 scanResults = $it")
            // 循环以寻找匹配的设备
            val bluetoothDevice =
                it.firstOrNull { result -> result.device.address == connectDeviceInformation.address }?.device
            // 判断是否找到了设备
            if (bluetoothDevice != null) {
                BleScanUtils.getInstance().stopScanBle()
                manager?.connect(bluetoothDevice)
                    ?.retry(3, 200)
                    ?.useAutoConnect(false)
                    ?.done {
                        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接--------------success---------------")
                        ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接成功")
                    }
                    ?.fail { _, status ->
                        LogUtils.d("--连接相关-- reconnect,----重新连接设备----  连接fail  status=" + status)
                        ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接失败 $status")
                        ConnectDataCollection.reportConnectData(connectLog)
                    }
                    ?.enqueue()
            }
        }) {
            BleScanUtils.getInstance().stopScanBle()
            ConnectDataCollection.addLog(this, ConnectStepName.Connect, "连接失败 搜索错误")
            ConnectDataCollection.reportConnectData(connectLog)
        }
    }

    /**
     * Does nothing without deviceInfo. The action receives the deviceInfo present at call time,
     * runs on the main dispatcher and is handed onCompletion.
     */
    private fun refreshIGSDeviceCache(devFirmwareCode: Int? = null, onCompletion: (() -> Unit)? = null) {
        deviceInfo?.also {
            handlerMainScope.launch(Dispatchers.Main) {
                RefreshIgsDeviceCacheAction(it, devFirmwareCode, this@DeviceBleManagerHandler, onCompletion).run()
            }
        }
    }

    /**
     * 清除所有活动的读取中标记
     */
    private fun removeAllIsCurReadData() {
        // Clears every progress flag and posts the recomputed progress, which is 0 once nothing is
        // marked.
        mActivityLists.forEach {
            it.isCurReadData = false
        }
        calculateHomepageProgress()
    }

    /**
     * Removes the phone-level bond by calling the hidden removeBond method through reflection.
     * Without BLUETOOTH_CONNECT permission or without a device it returns false, an unbonded
     * device returns true, and any reflection error returns false.
     */
    private fun removeBond(device: BluetoothDevice?): Boolean {
        //BLUETOOTH_CONNECT
        if (!XXPermissions.isGranted(Utils.getApp(), BLUETOOTH_CONNECT)) {
            LogUtils.d("----断开设备---- 无BLUETOOTH_CONNECT权限")
            return false
        }
        LogUtils.d("-----断开设备---- deviceInfo:${deviceInfo == null}， bondState = ${device?.bondState}")
        if (device == null) {
            return false
        }
        var result = false
        LogUtils.d("----断开设备---- Removing bond information...")
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            result = true
            LogUtils.d("----断开设备---- Device is not bonded")
        } else {
            try {
                val method = device.javaClass.getMethod("removeBond")
                LogUtils.d("----断开设备---- device.removeBond() (hidden)")
                result = (method.invoke(device) as Boolean)
            } catch (e: Exception) {
                LogUtils.d("----断开设备---- 删除绑定时发生异常  $e")
            }
        }
        return result
    }

    /**
     * Clears one item's progress flag and recomputes the overall percentage.
     */
    private fun removeIsCurReadData(syncActivityBean: ActivityListBean) {
        syncActivityBean.isCurReadData = false
        calculateHomepageProgress()
    }

    /**
     * Fetches the global repair config and the user's repair mode concurrently. awaitAll fails as
     * soon as either fetch fails, the other is cancelled and the error is rethrown, which aborts
     * readActivityList before any device read.
     */
    private suspend fun requestIsUseCFix() {
        coroutineScope {
            val globalConfigDeferred = async { GlobalConfigFetcher(this@DeviceBleManagerHandler)(this) }
            val userSettingDeferred = async { UserSettingFixFileModeFetcher(this@DeviceBleManagerHandler)(this) }

            awaitAll(globalConfigDeferred, userSettingDeferred)
        }
    }

    private fun restDisconnectAndReconnectCount() {
        disconnectAndReconnectCount = 0
    }

    /** 发送在线星历文件 */
    suspend fun sendAGPS() {
        // Downloads online AGPS data and writes it to the device. Any exception, including a
        // response shorter than 14 bytes, is only printed.
        try {
            val url = "https://online-live1.services.u-blox.com/GetOnlineData.ashx" + "?token=${UserIdentity().getDefaultConfig().AgpsToken}"
            LogUtils.e("sendOnlineAGPSUrl---url = ${url.substringBefore("?token=")}")
            NewApiService.create(30L).downloadFileByUrlSuspend(url).also {
                if (!it.isSuccessful) return@also
                it.body()?.byteStream()?.use { responseStream ->
                    val bytes = responseStream.readBytes()
                    // The file name is built from bytes 10, 12 and 13 of the download. Byte 10 is
                    // read unsigned and shifted by 2000 - 208, and bytes 12 and 13 get a leading
                    // "0" when below 10; a byte 10 of 5 gives 1797.
                    val fileName =
                        "online_${(bytes[10].toInt().let { i -> if (i < 0) i + 256 else i } + 2000 - 208).toString()}${
                            if (bytes[12] < 10) "0" + bytes[12] else bytes[12]
                        }${if (bytes[13] < 10) "0" + bytes[13] else bytes[13]}.ubx"
                    LogUtils.e("file name$fileName")
                    val isSendSuccess = manager?.writeEphemerisData(
                        WeatherData(
                            ephemerisData = Ephemeris(
                                fileName, bytes, agpsType = Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ONLINE
                            )
                        )
                    )?.await()
                    LogUtils.e("发送OnlineAGPS isSuccess = $isSendSuccess  ,fileName = $fileName")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears both upgrade flags and returns the first list status to NotStarted before a
     * reconnect, so isSynchronizingActivity reads true until the next list read in startSyncing
     * finishes.
     */
    private fun reset() {
        LogUtils.d(
            "mActivityLists=${mActivityLists.size},mRouteLists=${mRouteLists.size}," + "mTrainingLists=${mTrainingLists.size}, " + "firstAutoGetActivityListStatus=${firstAutoGetActivityListStatus.name}"
        )

        mIsFirmwareMustBeUpgraded = false
        mIsAppMustBeUpgraded = false

        if (firstAutoGetActivityListStatus != TransmissionStatus.NotStarted) {
            firstAutoGetActivityListStatus = TransmissionStatus.NotStarted
        }
    }

    // Downloads the offline AGPS files and writes them to the device one by one
    private suspend fun sendOfflineAGPS(
        onProgress: ((Int) -> Unit)? = null,
        onResult: ((Boolean) -> Unit)? = null,
    ) {
        try {
            val device = deviceInfo
            val offlineAGPSUrlList = GetUrlByTypeUtil.getOfflineAGPSUrl(
                name = device?.deviceName,
                manufactureId = device?.manufactureData,
                devAppVer = device?.firmwareCode
            )
            // With no URLs, nothing is sent and onResult is not called.
            if (offlineAGPSUrlList.isNullOrEmpty()) {
                return
            }

            LogUtils.e("sendOfflineAGPS---url = $offlineAGPSUrlList")

            var index = -1
            val isSuccessArray = mutableListOf<Boolean?>()

            // Files are downloaded and written one after another; an item without a fileUrl
            // returns from the whole function.
            offlineAGPSUrlList.forEachIndexed { i, item ->
                val offlineAGPSUrl = item.fileUrl ?: return

                NewApiService.create(timeoutInSeconds = 30)
                    .downloadFileByUrlSuspend(offlineAGPSUrl).let {
                        if (it.isSuccessful) it.body()?.byteStream() else null
                    }?.use { stream ->
                        val bytes = stream.readBytes()
                        val fileName = item.fileName ?: "offline_${
                            TimeUtils.date2String(
                                TimeUtils.getNowDate(),
                                "yyyyMMdd"
                            )
                        }.ubx"
                        LogUtils.d("offlineAGPSUrl = $offlineAGPSUrl, fileName = $fileName")
                        var isSuccess: Boolean? = null
                        manager?.let {
                            isSuccess = it.writeEphemerisData(
                                WeatherData(
                                    ephemerisData = Ephemeris(
                                        fileName,
                                        bytes,
                                        Back.GPS_TYPE.enum_GPS_TYPE_GPS,
                                        Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_ANO_OFFLINE,
                                    )
                                )
                            ) { progress ->
                                // 这里的 progress 是 0~1
                                index = i
                                val fileProgress = (progress * 100f).toInt()
                                // r：第 reqPktIndex 个文件 （从 0 开始）;
                                // fileProgress：文件传输进度;
                                //通过【总进度】 = ((这个包前面所有包的【所有包总大小】+ 当前包传输的大小) / 所有大小) * 100;
                                //传多包时数据量每个包的大小 = 115200*19* r ,如果r == offlineAGPSUrlList.size-1,就用当前包所有字节数
                                val allBytes = 115200 * 19;
                                // allBytes cancels out, so the total is (index * 100 +
                                // fileProgress) / file count: file index 1 of 3 at 50% gives 50,
                                // and the last file at 100% gives 100.
                                val totalProgress =
                                    (((allBytes.toLong() * index) + (allBytes.toLong() * fileProgress / 100)) * 100 / (allBytes.toLong() * offlineAGPSUrlList.size)).toInt();
                                LogUtils.e("totalProgress = $totalProgress")
                                onProgress?.invoke(totalProgress)
                            }?.await()
                        }
                        isSuccessArray.add(isSuccess)
                        LogUtils.e("发送整包OfflineAGPS isSuccess = $isSuccess  ,fileName = $fileName")
                    }
            }

            // all on an empty list is true, so whether the time is saved depends only on the
            // answers that were recorded.
            val isSuccessAll = isSuccessArray.all { it == true }
            if (isSuccessAll) {
                LocalCacheManager.getInstance().saveEphemerisLastUpdateTime(
                    deviceInfo?.manufactureData ?: "", System.currentTimeMillis()
                )
            }
            // Both UI flags are set after every run that reaches this point, whatever the outcome.
            setNeedUpdateEphemerisStatus(true)
            //update 本地的升级包状态
            setNeedRefreshAGPSItem(true)
            onResult?.invoke(isSuccessAll)
        } catch (e: Exception) {
            e.printStackTrace()
            onResult?.invoke(false)
        }
    }

    // 从服务器查询已上传的文件，标记活动的上传状态；请求失败时记录日志并抛出异常
    private suspend fun setActivityUploadedStatus(
        activities: List<HistoryActivity>,
        fileNameList: List<String>
    ): List<ActivityListBean> {
        // The server returns which of the given file names it already holds. A failure is logged,
        // reported and rethrown, so callers see the exception.
        val uploadedFileResponse = runCatching {
            NewApiService.getInstance30()
                .getActivitySyncList(CheckUploadedFileInfoRequestBean(fileNameList))
                .data
        }.onSuccess {
            GetActivityListDataCollection.addLog(
                this,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "成功(流程成功)"
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
        }.onFailure {
            GetActivityListDataCollection.addLog(
                this,
                GetActivityListStepName.GetActivityUploadFileInfo,
                "失败 ${it.message}"
            )
            GetActivityListDataCollection.reportData(getActivityListLog)
            throw it
        }.getOrNull()

        LogUtils.d("活动上传-> 从服务器获取已上传的活动 ----网络请求 getUploadedFileInfo  uploadedFileResponse=${uploadedFileResponse?.size} ，$uploadedFileResponse ")

        // A null answer gives an empty list.
        if (uploadedFileResponse == null) {
            return ArrayList()
        }

        // UploadedActivityMapper maps each device activity to a list item carrying its upload
        // status.
        return activities.map(UploadedActivityMapper(uploadedFileResponse, this)).toMutableList()
    }

    // 与本地数据库中已上传的活动比对，标记活动的上传状态
    private suspend fun setActivityUploadedStatusCompareWithLocalDatabase(
        activities: List<HistoryActivity>
    ): List<ActivityListBean> = withContext(Dispatchers.IO) {
        // Offline, the upload status comes from the user's uploaded rows in the local database
        // instead of the server.
        val uploadedActivities = AppDatabase.sportActivityDao
            .getUploadedActivities(userIdentity.userId.toLong())

        activities.map(ActivityListBeanMapper(uploadedActivities, this@DeviceBleManagerHandler)).toMutableList()
    }

    /**
     * Marks one item for the progress sum and posts the new percentage.
     */
    fun setIsCurReadData(syncActivityList: ActivityListBean) {
        syncActivityList.isCurReadData = true
        calculateHomepageProgress()
    }

    /** 读取并同步设备数据 */
    private fun startSyncing() {
        // Runs the full sync on the main dispatcher: list read, route and workout reads, automatic
        // uploads, activity refresh, user settings, device logs, storage checks, sensor upload and
        // training push. The finally block always stops the foreground notification for main
        // devices and posts Finish.
        handlerMainScope.launch(Dispatchers.Main) {
            try {
                getDeviceInfo()?.apply {
                    if (isMainDevice) {
                        igpService?.startForegroundService(
                            Utils.getApp().getString(R.string.sync_activity),
                            Utils.getApp().getString(R.string.uploading_fit),
                            if (Util.isGlobal()) "Sync service" else "同步服务"
                        )
                    }
                }
                // 自动同步活动数据
                firstAutoGetActivityListStatus = TransmissionStatus.Synchronizing

                syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
                // The list is cleared first, so readActivityList's paged read starts at index 0
                // and returns one page.
                mActivityLists.clear()

                var deviceActivityList: List<ActivityListBean>? = null
                // 开始获取设备ac列表信息
                try {
                    deviceActivityList = readActivityList()

                    deviceActivityList?.let { list ->
                        mActivityLists.addAll(list)
                        mBaseViewModelSet?.firstOrNull { it is DataManagementViewModel }?.let {
                            val viewModel = it as DataManagementViewModel
                            viewModel.adapter.notifyDataSetChanged()
                        }
                    }

                    firstAutoGetActivityListStatus = TransmissionStatus.Finish
                } catch (e: CommandError) {
                    // A CommandError marks a device transfer error, and any other exception a
                    // network error. In both cases no file is uploaded, but the remaining steps
                    // still run.
                    firstAutoGetActivityListStatus = TransmissionStatus.DataTransError
                    deviceActivityList = null
                } catch (e: Exception) {
                    firstAutoGetActivityListStatus = TransmissionStatus.NetworkError
                    deviceActivityList = null
                }

                // 再获取设备路线和训练课表
                if (getDeviceInfo()?.devPbBean?.functionTypeListList
                        ?.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_ROUTES_FUNCTION) == true
                ) {
                    // 获取路线数据
                    launch {
                        // Route and workout reads are child coroutines that run alongside the
                        // steps below rather than before them.
                        syncRoutePlanList()
                    }
                }

                // 获取训练课程数据
                if (getDeviceInfo()?.devPbBean?.functionTypeListList
                        ?.contains(DeviceInformation.FunctionType.DATA_MANAGEMENT_WORKOUTS_FUNCTION) == true
                ) {
                    launch {
                        syncTrainingList()
                    }
                }

                deviceActivityList?.let { list ->
                    // 自动 上传 Activity
                    if (isAutoSyncActivity) {

                        // Waits until the status job has finished with the list, then uploads
                        // Waiting items one by one; each call suspends until its file is done.
                        launch(Dispatchers.Main) {
                            // 等待活动列表的上传状态
                            StartSyncingWaitingStatusJob(list, this@DeviceBleManagerHandler)(this)
                        }.join()

                        list.forEach { activity ->
                            if (activity.fileStatus == ActivityFileStatus.Waiting) {
                                activity.isCanceled = false
                                readActivityFitFileUploadToCloud(activity)
                            }
                        }
                    }
                }

                notificationActivityListRefreshList()

                configureUserInformation()

                // 检查是否需要彻底清除一次数据进行修复重新获取数据
                checkAndShowDataRepairDialog()

                uploadDevLogToServer()

                Collected20DataAllNotSync.reportData(getDeviceInfo(), mActivityLists)

                Collected20DataAllNotSync.reportDataFileIsFull(getDeviceInfo(), mDeviceActivityFilesNumber)
                LogUtils.d("test--------------  mDeviceActivityFilesNumber" + mDeviceActivityFilesNumber + ", " + mActivityLists.size)
                checkDeviceActivityFileIsFull(mDeviceActivityFilesNumber)

                // 上传传感器信息
                SensorHelper().deviceSensorUploadToServer(this@DeviceBleManagerHandler)
                    .catch {
                        // Errors in the sensor upload flow are logged here. Collecting the flow
                        // suspends the sync until the flow completes.
                        logSyncCatch(it)
                    }.collectLatest {
                        StartSyncingUploadStatusLogger()(it)
                    }

                // 检查课程同步
                TrainHelper().doTrainSendToDevice(this@DeviceBleManagerHandler)

            } catch (e: CommandError) {
                LogUtils.d("  CommandError = $e")
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
            } finally {
                getDeviceInfo()?.apply {
                    if (isMainDevice) {
                        igpService?.stopForeground(true)
                    }
                }
                syncStatusLiveData.postValue(TransmissionStatus.Finish)
            }
        }
    }

    /**
     * Two device formats are accepted. A list of "id.type" strings turns "123.gpx" into id 123 and
     * type "gpx". Structured route messages need a file type present in ROUTE_PLAN_FILE_TYPE_MAP,
     * take isUsing from the USED status and keep their name only on generation 4.
     */
    private fun toDeviceRouteInfoList(msg: RoutePlan.route_plan_data_msg?): MutableList<DeviceRouteInfo> {
        if (msg?.lineIdList != null && msg.lineIdList.isNotEmpty()) {
            LogUtils.d("lineIdList = ${msg.lineIdList}")
            // Entries look like "<id>.<fileType>"; entries without a dot are skipped
            return msg
                .lineIdList
                .filter { it.contains(".") }
                .map {
                    val split = it.split('.')
                    DeviceRouteInfo(split[0].toLong(), split[1])
                }.toMutableList()

        } else {
            LogUtils.d("routePlanInfoMsgList = ${msg?.routePlanInfoMsgList}")
            return msg?.routePlanInfoMsgList?.map { routePlanInfoMsg ->
                DeviceRouteInfo(routeId = routePlanInfoMsg.id.toLong(),
                    routeType = ROUTE_PLAN_FILE_TYPE_MAP.getValue(routePlanInfoMsg.fileType!!),
                    isUsing = routePlanInfoMsg.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS,
                    routeName = if( manager?.iGPDeviceType?.generation==4) routePlanInfoMsg.name else null)
            }?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * Cancelling a Timer stops future runs but lets a run already in progress finish. Clearing the
     * field lets startLiveTrack create a new timer.
     */
    private fun stopReadDeviceStatusTimer() {
        readDeviceStatusTimer?.cancel()
        readDeviceStatusTimer = null
    }

    /**
     * Same as the status timer: the upload in progress finishes, and startLiveTrack can then
     * create a new timer.
     */
    private fun stopSendLiveTrackDataTimer() {
        sendDataTimer?.cancel()
        sendDataTimer = null
    }

    /**
     * One group tracking round: read the device's course and position, send them with the group
     * id, fetch the team, compare it with the last snapshot and send the member list to the
     * device. A 403 from the server ends group tracking, other HTTP errors are printed, and other
     * failures are ignored. The calling thread does not wait for this coroutine.
     */
    private fun updateGroupTrackInformation() {
        handlerMainScope.launch {
            runCatching {
                val apiService = NewApiService.create()
                val devStatus = getManager()?.readDeviceStatus()?.await()!!
                val devMsg = devStatus.devGpsMsg
                val rtDataMsg = devStatus.rtDataMsg
                val joinGroupTrackBean = JoinGroupTrackBean(
                    rtDataMsg.course,
                    devMsg.latitude,
                    devMsg.longitude,
                    LocalCacheManager.getInstance().groupID
                )
                apiService.updateGroupTrack(joinGroupTrackBean)
                val response =
                    apiService.fetchGroupTrack(LocalCacheManager.getInstance().groupID)
                val result = calculateGroupTrackInformation(response.data)
                LogUtils.e(result.toString())
                getManager()?.sendTeamMembersInfo(result)?.await()
            }.onFailure {
                if (it is HttpException) {
                    when (it.code()) {
                        403 -> {
                            cancelGroupTrack()
                        }
                        else -> {
                            it.printStackTrace()
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs UpdateActivityInDatabase off the main thread; rideId is null for offline uploads.
     */
    private suspend fun updateThisActivityInTheDatabase(fileID: Long, rideId: Long?) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            UpdateActivityInDatabase(fileID, rideId)(this)
        }
    }

    /**
     *  上传设备日志到服务器
     */
    private suspend fun uploadDevLogToServer() {
        // Uploads device logs only when the device name is in the user's comma-separated list and
        // the device supports log upload. The count is read first, then that many logs are read
        // one at a time. The first failed read stops the rest, and empty entries only raise
        // uploadCount.
        LogUtils.e("ready to uploadDevLogToServer")
        val userInfo = UserIdentity().getUserInformation()
        val deviceNameList = userInfo?.deviceName?.split(",") ?: return
        LogUtils.e("uploadDevLogToServer deviceNameList = $deviceNameList")
        if (deviceNameList.contains(deviceInfo?.deviceName)) {
            val devPb = deviceInfo?.devPbBean
            val isSupportDeviceLog =
                devPb?.functionTypeListList?.contains(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE) == true
            LogUtils.d("uploadDevLogToServer supportUploadLog = $isSupportDeviceLog")
            if (!isSupportDeviceLog) {
                // 当前设备不支持设备日志上传功能
                return
            }

            val logSize = runCatching {
                manager?.readLogNumber()?.await()?.logNum
            }.getOrNull()
            if (logSize == null || logSize == 0) return
            LogUtils.e("uploadDevLogToServer logNum = $logSize")
            runCatching {
                repeat(logSize) {
                    val logBean = manager?.readLog()?.await()
                    if (logBean != null && logBean.content != null) {
                        LogUtils.e("onReadLog: logName = ${logBean.logName} , size = ${logBean.content.toByteArray().size}")
                        // 将日志上传到服务器OSS
                        OssUtil.uploadFile2(
                            uploadData = logBean.content.toByteArray(),
                            callback = DevLogUploadListener(this@DeviceBleManagerHandler, logBean, logSize)
                        )
                    } else {
                        uploadCount += 1
                    }
                }
            }
        }
    }

    /**
     * 用户上传原始 FIT 文件的OSS地址
     */
    private fun uploadOriginalFileToOSS(
        originalFitFileByteArray: ByteArray,
        newFitObjectName: String,
        originalFitObjectName: String,
        errorType: String,
        hadBeenFixed: Boolean,
        newLength: Int
    ) {
        LogUtils.d("uploadOriginalFileToOSS fitByteArray = ${originalFitFileByteArray.size}")
        // A failed upload is ignored. On success, the trace is logged from a new MainScope on the
        // IO dispatcher, which clearDeviceInfo does not cancel.
        OssUtil.uploadFile2(
            uploadData = originalFitFileByteArray,
            callback = object : OssUtil.OnUploadListener2 {
                override fun onUploadFailure(
                    errorType: OssUtil.ErrorType,
                    code: Int,
                    errorMsg: String,
                    ossFilePath: String
                ) {}

                override fun onUploadSuccess(originalFileName: String) {
                    MainScope().launch(Dispatchers.IO) {
                        UploadOriginalFileTraceLogger(
                            this@DeviceBleManagerHandler,
                            hasBeenFixed = hadBeenFixed,
                            fileName = originalFitObjectName,
                            fixedFitFileSize = newLength,
                            fixedObjectName = newFitObjectName,
                            originalFitFileByteArray = originalFitFileByteArray,
                            objectName = originalFileName,
                            errorType = errorType
                        )(this)
                    }
                }
            })
    }

    /**
     * 将 FIT 文件存在错误且无法修复的文件上传到服务器
     */
    private fun uploadTheErrorCannotBeRepairedFileToServer(
        fitByteArray: ByteArray,
        fixReturnCode: Int,
        fileName: String
    ) {
        LogUtils.d("将错误无法修复文件上传到后台  ${fitByteArray.size}, fixReturnCode = $fixReturnCode , fileName = $fileName")
        // Empty data skips OSS and reports the error with no object name.
        if (fitByteArray.isEmpty()) {
            uploadTheErrorFileToServer(fitByteArray, fixReturnCode, fileName)
            return
        }
        // 用户上传原始 FIT 文件的OSS地址
        OssUtil.uploadFile2(
            uploadData = fitByteArray,
            callback = object : OssUtil.OnUploadListener2 {
                // A failed OSS upload still reports the error, putting the OSS path and message
                // where the object name would go.
                override fun onUploadFailure(
                    errorType: OssUtil.ErrorType,
                    code: Int,
                    errorMsg: String,
                    ossFilePath: String
                ) {
                    uploadTheErrorFileToServer(
                        fitByteArray,
                        fixReturnCode,
                        fileName,
                        "$ossFilePath  errorMsg= $errorMsg"
                    )
                }

                override fun onUploadSuccess(originalFileName: String) {
                    uploadTheErrorFileToServer(
                        fitByteArray,
                        fixReturnCode,
                        fileName,
                        originalFileName
                    )
                }

            })
    }

    /**
     * 将 FIT 文件存在错误且无法修复的文件上传到服务器
     */
    private fun uploadTheErrorFileToServer(
        fitByteArray: ByteArray,
        fixReturnCode: Int,
        fileName: String,
        originalFileName: String = ""
    ) {
        // Runs in its own MainScope on IO, outside handlerMainScope, so it outlives
        // clearDeviceInfo; a failed request is dropped.
        MainScope().launch(Dispatchers.IO) {
            runCatching {
                val requestBean = UploadTheErrorFileRequestBean(
                    getDeviceInfo()?.deviceName, getDeviceInfo()?.firmwareCode?.toString(),
                    fitFile = originalFileName, fixReturnCode = fixReturnCode.toString(),
                    fileName = fileName, fileSize = fitByteArray.size.toString()
                )
                LogUtils.d("将错误无法修复文件上传到后台  requestBean :$requestBean")
                NewApiService.getInstance().uploadTheErrorFile(requestBean)
            }.onSuccess {
                LogUtils.d("将错误无法修复文件上传到后台  onSuccess :${it.data}")
            }
        }
    }

    /**
     * 检查同步活动是否成功
     */
    private fun whetherTheSyncedActivitiesAreSuccessful() {
        // The check gets 15 s; on timeout, withTimeout cancels only this coroutine.
        handlerMainScope.launch(Dispatchers.Default) {
            withTimeout(15000L) {
                syncedActivitiesCheck()
            }
        }
    }

    /**
     * Common continuation once bonding is settled. It publishes Bonded, reads the firmware
     * version, which drives the cache refresh, version report and update checks, and on generation
     * 2 sends the device the encrypted user id. Any exception is printed.
     */
    fun afterBind(device: BluetoothDevice?) {
        LogUtils.d("--连接相关-- afterBind, deviceName=${device?.name} ,address=${device?.address}")
        deviceConnectStatus = ConnectStatus.Bonded

        handlerMainScope.launch {
            try {
                readDeviceFirmwareVersion()
                if ((deviceInfo?.generation ?: 1) == 2) {
                    val checkDevice = manager?.sendBondingStatus(
                        BleData(1, UserIdentity().userIdEncrypted)
                    )?.await()
                    LogUtils.d("sendBondingStatus  isSuccess = $checkDevice")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A first, direct connection sends a random code from 100 to 999 to the device and shows it.
     * If sending fails, the connection continues through afterBind; on success only the popup is
     * posted, and afterBind is not called from here. The work runs in a new MainScope, not
     * handlerMainScope.
     */
    fun afterDeviceReadyForVerificationCode(device: BluetoothDevice?) {
        if (isReconnect || !isFirstConnection) {
            afterBind(device)
        } else {
            MainScope().launch {
                val randoms = (100..999).random().toString()
                LogUtils.d("randoms = $randoms")
                val result = getPairingCode(randoms)
                result.onSuccess {
                    LogUtils.d("--连接相关-- 获取配对码 onSuccess = $it")
                    popupPairingBoxLiveData.postValue(randoms)
                }
                result.onFailure {
                    LogUtils.d("--连接相关-- 获取配对码 onFailure = $it")
                    afterBind(device)
                }
            }
        }
    }

    /**
     * 自动删除设备上已经同步的拟合文件
     * 当设备文件列表数量达到设备最大可存文件数量时：
     * 从已上传的文件中选择最后9条进行删除
     * 删除后通过递归再次判断，直到文件数量低于上限或没有已上传文件时，执行获取设备数据（同步运动数据）方法
     */
    suspend fun automaticallyDeleteOldSyncedFitFiles() {
        // A failed list read returns at once without syncing.
        val backList = runCatching {
            manager?.readActivityList()?.await()
        }.onFailure {
            LogUtils.e(" readActivityList error $it")
        }.getOrNull()
        if (backList == null) {
            //请求可能会超时或者请求错误
            return
        }
        // Duplicates by displayTime are removed, and file names are built the same way as in
        // readActivityList.
        val activityList: MutableList<HistoryActivity> =
            backList.distinctBy { it.displayTime }.toMutableList()
        val listTemp = activityList.map {
            //本地时间减去8小时后生成文件名
            "" + FitUtil.convertFitTimeToString(
                it.localTime - (8 * 3600),
                "yyyy-MM-dd-HH-mm-ss"
            ) + ".fit"
        }
        // This call throws when the server request fails, which ends the deletion without a sync.
        val list = setActivityUploadedStatus(activityList, listTemp)
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - size:${list.size}")


        //非满存时不删除
        if (list.size < deviceMaxActivityFileNum) {
            fetchDeviceData()
            return
        }
        // When storage is full but nothing has been uploaded, nothing can be deleted and the sync
        // starts instead.
        val isAllNotUploaded = list.all { it.fileStatus != ActivityFileStatus.Uploaded }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - isAllNotUploaded:${isAllNotUploaded}")
        if (isAllNotUploaded) {
            //全满存 都没同步 那就不能删除
            fetchDeviceData()
            return
        }
        // With a maximum of 100, 105 files of which 20 are uploaded: the last 9 uploaded are
        // deleted, leaving 96, and the next pass syncs because 96 is below 100.
        val deleteActivityList = list.filter {
            it.fileStatus == ActivityFileStatus.Uploaded
        }.takeLast(9).map {
            it.activity.localTime
        }
        LogUtils.d("自动删除功能-- 自动删除旧的同步拟合文件 - deleteActivityList:${deleteActivityList.size}")
        // Each pass reads the list again, and the recursion ends through the two early returns
        // above or a failed delete.
        if (!deleteActivityFitFile(deleteActivityList)) {
            fetchDeviceData()
            return
        }
        //删完进行递归判断
        automaticallyDeleteOldSyncedFitFiles()
    }

    /**
     * Tells the server in the background, stops the loop, frees the thread slot, clears the saved
     * group id and resets the interval to 5. The running thread exits after its current sleep.
     */
    fun cancelGroupTrack() {
        val groupID = LocalCacheManager.getInstance().groupID
        handlerMainScope.launch {
            CancelGroupTrack(groupID)()
        }
        isRunning = false
        groupTrackJob = null
        LocalCacheManager.getInstance().saveGroupID("")
        LocalCacheManager.getInstance().saveGroupUpdateInterval(5)
    }

    /**
     * 处理通过蓝牙连接来发送离线星历
     * 1.判断当前的离线星历数据是否已经需要更新
     * 2.更新离线星历数据到设备
     */
    suspend fun checkAndSendOfflineEphemeris() {
        // Runs only on a ready device that lists the offline AGPS function and whose data is due
        // according to isNeedUpdateOfflineAGPS.
        if (manager?.isReady == true) {
            withContext(Dispatchers.IO) {
                val isSupport =
                    deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.SEND_OFFLINE_AGPS_MODULE) == true
                if (isSupport) {
                    val devName = deviceInfo?.deviceName
                    LogUtils.d("checkAndSendOfflineEphemeris start devName = $devName ${isNeedUpdateOfflineAGPS()}")
                    if (isNeedUpdateOfflineAGPS()) {
                        // The trailing lambda binds to onResult, the last parameter, so no
                        // progress is reported here.
                        sendOfflineAGPS {
                            if (it) {
                                LogUtils.e("离线星历 发送成功 devName = $devName")
                            } else {
                                LogUtils.e("离线星历 发送失败 devName = $devName")
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * Ends an active live track, forgets the device and the manager, and cancels handlerMainScope.
     * Work already running there is cancelled, and later launches on it never run.
     */
    fun clearDeviceInfo() {
        if (mLiveTrackInformation.fitId != null) {
            stopLiveTrack()
        }
        deviceInfo = null
        manager = null
        handlerMainScope.cancel()
    }

    /**
     * Resets all live tracking state and stops both timers. It is called from stopLiveTrack's
     * finally, so it runs even when the server call failed.
     */
    fun clearLiveTrackCache() {
        LogUtils.d("实时追踪-> clearLiveTrackCache")
        mCurrentFitId = null
        mIsInLiveTracking = false
        getBroadcastViewModel()?.isInLiveTracking?.postValue(false)
        mIsSentPauseStatus = false
        igpService?.stopForeground(true)
        mLiveTrackInformation.fitId = null
        mLiveTrackInformation.realTimeTrackURL = null
        mLiveTrackInformation.realTimeTrackSentIndex = 0
        UserIdentity().clearLiveTrackCache()
        stopReadDeviceStatusTimer()
        stopSendLiveTrackDataTimer()
    }

    fun clearUserDetailsInfo() {
        userDetailsInfo = null
    }

    /**
     * Returns null when there is no service. The handler is removed first; if it was the last one,
     * both device list caches are cleared, otherwise the cached list is rewritten for the handlers
     * left.
     */
    suspend fun clearOrRefreshLocalCache() = igpService?.run {
        removeBleManagerHandler(this@DeviceBleManagerHandler)
        val needClearCache = allBleManagerHandler?.isEmpty() == true
        if (needClearCache) {
            LocalCacheManager.getInstance().run {
                clearDeviceInfoListLocalFileCache()
                clearDeviceInfoListLocalFileCache(UserIdentity().userId.toString())
            }
        } else {
            refreshDeviceInfoListLocalCache()
        }
    }

    /**
     * Launches the check and returns at once, even though the function is declared suspend.
     */
    suspend fun checkUpdatesForCreekWatch(bleAppFirmwareVer: Int, mcuVer: Int?, deviceId: String) {
        handlerMainScope.launch { checkMcuAndBleUpdate(bleAppFirmwareVer, mcuVer, deviceId) }
    }

    /**
     * Writes the phone's profile to the device, except for generation 1, accessories and devices
     * that are not ready. When the device reports changes of its own, those are uploaded instead
     * and nothing is written back.
     */
    suspend fun configureUserInformation() {
        if (manager?.iGPDeviceType?.generation == 1) return
        if (deviceInfo?.isAccessory == true) return
        if (manager?.isReady() != true) return

        if (deviceUserInfoToServer()) {
            LogUtils.d("读取码表用户配置信息 码表修改了用户配置")
            return
        }
        val userConfigResult = runCatching {
            val userId = UserIdentity().userIdEncrypted
            getUserDetailsInfo()!!.run {
                // Offset in seconds from UTC for the current date, so UTC+8 gives 28800.
                val curTimeZoneOffecet = Calendar.getInstance().timeZone.getOffset(Date().getTime())/ 1000
                val user_data_msg_builder = manager?.let {
                    // Zone starts plus an upper bound: mode 0 uses the heart rate zones and max
                    // heart rate, mode 1 the reserve zones and max heart rate, and any other mode
                    // the lactate threshold zones and 254. Starts 100, 120 and 140 with a max of
                    // 190 give [100, 120, 140, 190].
                    val heartZones =
                        when (member.heartRateComputeMode) {
                            0 -> heartRate.map { zone -> zone.start }.toMutableList()
                                .apply { add(member.mhr) }
                            1 -> heartRateReserve.map { zone -> zone.start }.toMutableList()
                                .apply { add(member.mhr) }
                            else ->
                                heartRateLactateThreshold.map { zone -> zone.start }.toMutableList()
                                    .apply { add(254) }
                        }
                    (Config.user_data_msg.newBuilder())
                        .setAge(Util.getAgeByBirthDay(member.birthDate))
                        .setHeight(member.height)
                        .setWeight((member.weight * 10).toInt())
                        .setMemberId(userId)
                        .setTimeZone(curTimeZoneOffecet)
                        .setSex(member.gender)
                        .setSectionData(
                            Config.section_data_msg
                                .newBuilder()
                                .setFTP(member.ftp)
                                .addAllPower(power.map { zone -> zone.start })
                                .addAllHrm(heartZones)
                        )
                        .build()
                }
                // A missing manager returns from configureUserInformation itself. A missing user
                // profile throws inside runCatching and is logged.
                manager?.writeUserInformation(user_data_msg_builder ?: return)?.await()
            }
        }
        userConfigResult.onSuccess {success ->
            if (success == true) LogUtils.d("配置用户信息 success = $success") }
            .onFailure { err ->
                if (err is CommandError) {
                    LogUtils.d("配置用户信息  error: ${err.errorType}")
                } else {
                    LogUtils.d("配置用户信息  error: ${err.message}")
                }
            }
    }

    /**
     * 配置用户信息附件,进行同步
     */
    suspend fun configureUserInformationAccessory() {
        // Sends the zone starts of the selected heart rate mode followed by the value 0xFE. The
        // result and any failure are discarded.
        runCatching {
            val userDetailsInfo = getUserDetailsInfo()!!
            val manager = manager ?: return@runCatching null
            manager.writeAccessoriesHeartRateZone(
                PeripheralHr
                    .peripheral_hr_data_zone
                    .newBuilder()
                    .addAllValue(
                        when (userDetailsInfo.member.heartRateComputeMode) {
                            0 -> userDetailsInfo.heartRate
                            1 -> userDetailsInfo.heartRateReserve
                            else -> userDetailsInfo.heartRateLactateThreshold
                        }.map { it.start.toLong() }
                    )
                    .addValue(0xFE.toLong())
                    .build()
            )?.await()
        }
    }

    /**
     * Synchronized with the other list writers. The UI refresh is posted to the main dispatcher,
     * and itemChangeLiveData signals the change.
     */
    @Synchronized
    fun deleteActivityItem(activityBean: ActivityListBean) {
        mActivityLists.remove(activityBean)

        mBaseViewModelSet
            ?.find {
                it is DataManagementViewModel
            }
            ?.let {
                it as DataManagementViewModel

                handlerMainScope.launch(Dispatchers.Main) {
                    DeleteActivityItemRefresh(it)()
                }
            }

        itemChangeLiveData.postValue(true)
    }

    /**
     * Re-reads all riding modes after a successful delete; failures are silent.
     */
    suspend fun deleteRideModel(mode: Config.mode_msg) {
        kotlin.runCatching {
            manager?.deleteRidingMode(mode)?.await()
        }
            .onSuccess {
                // 删除成功后重新读取骑行模式
                getRideModel()
            }
    }

    /**
     * Builds the device report from cached values: serial number, device name, manufacturer data,
     * address, the versions passed in and the user's location, with a cached "0.0" sent as null.
     * Runs on handlerMainScope and does nothing without deviceInfo.
     */
    fun deviceVersionInfoIsSentToServer(
        bleAppVer: Int?,
        mcuVer: Int? = null,
        bleBootVer: Int? = null,
        isCreekWatch: Boolean = false
    ) {
        handlerMainScope.launch {
            val deviceID = getDeviceInfo()?.snNumber
            LogUtils.d("设备信息保存到后台  sn = $deviceID ")

            val deviceInfo = getDeviceInfo() ?: return@launch
            val deviceWatchName = deviceInfo.deviceName
            // Radar tail lights and RalmeTro devices never send manufacturer data.
            val manufacturerData =
                if (DeviceConstant.isRadarTailLight(deviceWatchName) || DeviceConstant.isRalmeTroDevice(
                        deviceWatchName
                    )
                ) null
                else deviceInfo.manufactureData
            val userLatStr = LocalCacheManager.getInstance().userLat
            val userLat = if (userLatStr == "0.0") null else userLatStr.toDouble()
            val userLngStr = LocalCacheManager.getInstance().userLng
            val userLng = if (userLngStr == "0.0") null else userLngStr.toDouble()
            val address = deviceInfo.address ?: "111"
            val addOrUpdateDeviceConnectRequestBean =
                AddOrUpdateDeviceConnectRequestBean(
                    deviceWatchName,
                    manufacturerData,
                    address,
                    deviceID,
                    mcuVer,
                    bleAppVer,
                    bleBootVer,
                    userLat,
                    userLng
                )

            runCatching {
                val newApiService = NewApiService.create()
                newApiService.addOrUpdateDeviceConnect(addOrUpdateDeviceConnectRequestBean)
            }.onSuccess {
                LogUtils.d("设备信息保存到后台  success  $it")
            }.onFailure {
                LogUtils.d("设备信息保存到后台  Failure  $it")
            }
        }
    }

    /**
     * Posts an active-disconnect marker first. Non-watch devices then update the device caches and
     * either close at once when not connected, or disconnect with a 12 s limit and close on
     * timeout or error; every non-watch path with a manager ends in clearDeviceInfo. Watches use
     * WatchConnectHelper and keep their device info. Without a manager, only the marker is posted.
     */
    suspend fun disconnectDevice(
        removePhoneBond: Boolean,
        disconnectCallBack: ((Boolean) -> Unit)?
    ) {
        LogUtils.d("----断开设备---- 设备类型 ${deviceInfo?.deviceType}")
        disconnectIsActivelyLiveData.postValue(DisconnectIsActively(true))
        if (deviceInfo?.deviceType != DeviceType.Watch) {
            manager?.let { m ->
                LogUtils.d("----断开设备---- start removePhoneBond = $removePhoneBond")
                (clearOrRefreshLocalCache())?.also {
                    LogUtils.d("----断开设备---- 清除 or 刷新本地缓存 = $it")
                }
                if (!m.isConnected()) {
                    LogUtils.d("----断开设备---- 失败  未连接--")
                    m.close()
                    disconnectCallBack?.invoke(false)
                    clearDeviceInfo()
                    return
                }
                kotlin.runCatching {
                    disconnectWithTimeout()
                }.onSuccess { sus ->
                    when (sus) {
                        null -> {
                            LogUtils.d("----断开设备---- 失败  超时--")
                            m.close()
                            disconnectCallBack?.invoke(false)
                        }

                        else -> {
                            LogUtils.d("----断开设备---- 成功")
                            disconnectCallBack?.invoke(sus == true)
                        }
                    }
                }.onFailure { e ->
                    LogUtils.d("----断开设备---- 失败  status= $e")
                    m.close()
                    disconnectCallBack?.invoke(false)
                }
                clearDeviceInfo()
            }
        } else {
            // 手表走单独的断开流程
            val sus = WatchConnectHelper.instance.disconnectWatch(this)
            disconnectCallBack?.invoke(sus)
        }
    }

    /**
     * Like disconnectDevice, but keeps deviceInfo and the scope alive, and only removes the
     * handler from the service list without touching the caches.
     */
    suspend fun disconnectDeviceNotClearData() {
        manager?.let { m ->
            LogUtils.d("----断开设备---- start 不清除设备信息")
            if (!m.isConnected()) {
                LogUtils.d("----断开设备---- 失败  未连接--")
                m.close()
            } else {
                kotlin.runCatching {
                    disconnectWithTimeout()
                }.onSuccess { sus ->
                    when (sus) {
                        null -> {
                            LogUtils.d("----断开设备---- 失败  超时--")
                            m.close()
                        }

                        else -> LogUtils.d("----断开设备---- 成功")
                    }
                }.onFailure { e ->
                    LogUtils.d("----断开设备---- 失败  status= $e")
                    m.close()
                }
            }
            igpService?.onlyRemoveBleManagerHandler(this)
        }
    }

    /**
     * Starts a full sync only when compatible reports that the device supports data management.
     */
    fun fetchDeviceData() {
        if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE, this)) {
            LogUtils.d("fetchDeviceData 获取设备数据")
            startSyncing()
        }
    }

    /**
     * Loads the banner and the recommended devices concurrently. Each flow gets null when its
     * Result failed, and an exception thrown by either task skips both emits.
     */
    fun getBannerAndRecommendDevice() {
        handlerMainScope.launch {
            // 并发请求轮播图与推荐设备，失败时写入 null
            kotlin.runCatching {
                val bannerListTask = async { BannerListLoader(this@DeviceBleManagerHandler)() }
                val deviceListTask = async { fetchRecommendDeviceList() }
                _bannerInfo.emit(bannerListTask.await().getOrNull())
                _recommendDeviceList.emit(deviceListTask.await().getOrNull())
            }
        }
    }

    val firmwareNeedUpdate: LiveData<Boolean> get() = _firmwareNeedUpdate

    /**
     * Per-device preference key built from the address; without an address it becomes
     * "is_auto_sync_null", shared by all such devices.
     */
    val key_is_auto_sync: String get() = "is_auto_sync_${deviceInfo?.address}"

    /**
     * The mode with inuse 1 becomes rideModel, or null when none is in use; a failed read leaves
     * both values as they were.
     */
    suspend fun getRideModel() {
        // 获取骑行模式
        runCatching { manager?.readAllRidingMode()?.await() }
            .onSuccess {
                allRideModelState = it
                val m = allRideModelState?.find { m -> m.inuse == 1 }
                rideModel = m
                LogUtils.d("获取全部骑行模式  allRideModelState = $allRideModelState")
            }
    }

    /**
     * Returns the cached profile or fetches it. A failure or an empty body yields null and stores
     * null, so the next call fetches again.
     */
    suspend fun getUserDetailsInfo() = userDetailsInfo ?: runCatching {
        val apiService = NewApiService.create()
        val resp = apiService.getMemberIntervalInfo()
        resp.body()?.data!!
    }.getOrNull().also { userDetailsInfo = it }

    /** 从本地缓存读取轮径并同步到设备 */
    fun getWheelSize(): Int = deviceInfo?.address?.let { addr ->
        val wheelSize = LocalCacheManager.getInstance().getWheelSize(addr)
        // Reads the wheel size cached for this address and pushes it to the Compose state and the
        // manager. Without an address, the current state is returned and the manager is left
        // alone.
        wheelSize.also { wheelSizeState = it; manager?.wheelSize = it.toFloat()
            LogUtils.d("SPD设备 获取轮径  wheelSize = $it")
        }
    } ?: wheelSizeState

    fun haveGroupTrackInformation(): Boolean =
        LocalCacheManager.getInstance().groupID.isNotBlank()

    /**
     * Wires the BLE manager's connection, bonding and device-request callbacks to app actions for one
     * device. It reports progress through connectCallBack and the service's list refresh.
     *
     * Registers every observer and device listener on manager. Requires manager to be non-null and
     * handlerMainScope to be initialised.
     */
    @SuppressLint("MissingPermission")
    fun initObserver() {
        // The connection callbacks keep deviceConnectStatus and connectCallBack in step and
        // refresh the service's handler list after connecting, disconnect, failure and ready.
        manager?.setConnectionObserver(object : ConnectionObserver {
            override fun onDeviceConnected(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnected 连接成功")
                deviceConnectStatus = ConnectStatus.DeviceConnected
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceConnecting 连接中")
                deviceConnectStatus = ConnectStatus.DeviceConnecting
                connectCallBack?.invoke(StateDuringConnection.DeviceConnecting)
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }

            @SuppressLint("TimberArgCount")
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceDisconnected  reason=$reason")
                deviceConnectStatus = ConnectStatus.DeviceDisconnected
                connectCallBack?.invoke(StateDuringConnection.DeviceDisconnected)
                _firmwareNeedUpdate.postValue(false)

                // The manager is closed on every disconnect, before any reconnect attempt.
                manager?.close()
                igpService?.stopForeground(true)


                LogUtils.d(
                    "device status 重连设备 deviceInfo == null  ${deviceInfo == null}" +
                            "      app在前台 ${AppUtils.isAppForeground()}"
                )

                // Any reason other than GATT_SUCCESS triggers a reconnect while deviceInfo is set;
                // once clearDeviceInfo has run, the device is not reconnected.
                if (reason != GATT_SUCCESS && deviceInfo != null) {
                    reconnectDeviceAfterDeviceDisconnected()
                }
                //更新列表状态
                igpService?.refreshBleManagerHandlerListLiveData()
            }

            // Stops the group tracking loop and frees its thread slot as soon as the link starts
            // dropping.
            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onDeviceDisconnecting 断开中...")
                isRunning = false
                groupTrackJob = null
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                LogUtils.i("设备连接状态=  onDeviceFailedToConnect 连接失败  reason=$reason")
                deviceConnectStatus = ConnectStatus.DeviceFailedToConnect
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
                // The bond state is only logged, and only when the connect permission is granted.
                if (XXPermissions.isGranted(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT)) {
                    val bondState = device.bondState
                    val generation: Int = deviceInfo?.generation ?: 1
                    LogUtils.d("设备连接状态=  onDeviceReady $generation  bondState=${bondState}")
                }

                deviceConnectStatus = ConnectStatus.DeviceReady
                // Without device info the link is dropped. Without a generation nothing more
                // happens, and the list is not refreshed.
                if (deviceInfo == null) {
                    LogUtils.d("onDeviceReady  deviceInfo == null")
                    manager?.disconnect()?.enqueue()
                    return
                }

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
                        // Generation-4 accessories skip the bonding checks and read their own
                        // version info.
                        afterDeviceReadyFor4Accessories()
                    } else {

                        val connectMode = deviceInfo?.connectionMode
                        LogUtils.d("--连接相关-- 连接模式 = $connectMode")

                        // The connection mode decides the path. NotBound goes straight to
                        // afterBind, BindMode reads the device's bonding record except on one
                        // phone family, VerificationCode shows a pairing code on first connect,
                        // and any other mode is treated like BindMode.
                        if (connectMode == ConnectMode.NotBound.model) {
                            //连接未绑定
                            afterDeviceReadyForNotBound(device)
                        } else if (connectMode == ConnectMode.BindMode.model) {
                            //连接绑定模式
                            LogUtils.d(
                                "Mobile info  = " +
                                        Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL
                            )
                            // The phone family is detected from ROM, brand and model strings; the
                            // second check below is only logged.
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

                            // This early return also skips the list refresh at the end of
                            // onDeviceReady.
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

        manager!!.setBondingObserver(object : BondingObserver {
            // afterBind runs here only when the manager is ready; a bond that already exists is
            // handled by onDeviceReady's own path.
            override fun onBonded(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBonded 绑定成功  isOnDeviceReady=${manager?.isReady}")
                connectCallBack?.invoke(StateDuringConnection.Bonded)
                manager?.takeIf(IGPDeviceManager::isReady)?.let { afterBind(device) }
            }

            override fun onBondingFailed(device: BluetoothDevice) {
                LogUtils.e("设备连接状态=  onBondingFailed 绑定失败")
                deviceConnectStatus = ConnectStatus.BondingFailed
                connectCallBack?.invoke(StateDuringConnection.BondingFailed)
                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "失败 onBondingFailed")
                ConnectDataCollection.reportConnectData(connectLog)
            }

            override fun onBondingRequired(device: BluetoothDevice) {
                LogUtils.i("设备连接状态=  onBondingRequired 绑定请求")
                connectCallBack?.invoke(StateDuringConnection.BondingRequired)
            }
        })

        // Runs on every cycling status change. IDLE starts a sync when auto sync is on and no sync
        // is running, and ends group tracking. Broadcast devices then read status for live
        // tracking. Group tracking restarts only while a group id is still saved, and
        // cancelGroupTrack has just cleared it after IDLE.
        manager?.onCyclingStatusChange = {
            LogUtils.d("9999999---   设备状态改变 $it")
            if (it == CyclingStatus.IDLE) {
                //骑行完成后,开始同步活动
                if (isAutoSyncActivity && !isSynchronizingActivity) {
                    LogUtils.d("fetchDeviceData---  当骑行完成后 ,开始同步活动")
                    fetchDeviceData()
                }
                if (haveGroupTrackInformation()) {
                    cancelGroupTrack()
                }
            }
            val hasBroadcast = deviceInfo?.devPbBean
                ?.functionTypeListList
                ?.contains(DeviceInformation.FunctionType.BROADCAST_MODULE) == true // 获取对侧的功能类型

            if (hasBroadcast) {
                manager?.readDeviceStatus()
                    ?.enqueue(ReadDeviceStatusCallback(this@DeviceBleManagerHandler))
            }
            if (haveGroupTrackInformation()) {
                startGroupTrack()
            }
        }
        manager?.onNeedWeather = {
            LogUtils.d("请求天气 ->   设备需要天气")
            handlerMainScope.launch {
                syncWeather()
            }
        }
        /**
         * 开始星历的接收并下发
         * 需要设置[setOnNeedEphemeris]监听
         */
        manager?.onNeedEphemeris = {
            LogUtils.d("9999999---   设备需要星历")
            handlerMainScope.launch(Dispatchers.IO) {
                // The device's ephemeris request is handled by sendStartupData on the IO
                // dispatcher.
                sendStartupData()
            }
        }
        /**
         *
         * 需要设置[setOnTimeCalibration]监听
         */
        manager?.onTimeCalibration = {
            LogUtils.d("时间校准-> 设备需要时间校准")
            handlerMainScope.launch {
                calibrateTime()
            }
        }
        /**
         * 推送用户信息
         */
        manager?.onDeviceUserInformationChange = {
            LogUtils.d("收到外设主动发送的信息---   码表修改了用户配置信息")
            handlerMainScope.launch {
                UserInfoUploadTask(this@DeviceBleManagerHandler).run()
            }
        }

        manager?.onHrSportModeChange = HeartRateModeChangedLogger()

        manager?.onDeviceNeedUpdateSegment = {
            handlerMainScope.launch {
                SegmentUpdateTask(this@DeviceBleManagerHandler).run()
            }

        }
        /**
         * 监听训练计划完成
         */
        manager?.trainPlanDelegate?.onTrainPlanFinishListener = { l: Long? ->
            MainScope().launch {
                // Training completion is handled in a new MainScope, not handlerMainScope, so
                // clearDeviceInfo does not cancel it.
                syncTrainingStatus(l)
            }
        }

        /** 设备需要 转向的语音提示  中文或其它语言的转向提示内容下发移动端 由移动端进行语音播放  */
        manager?.onRouteTurnPrompt = { prompt, distanceInt ->
            var speakText: String? = null
            val context = Utils.getApp()
            // 提示编号归并：0、7 -> 0，8、15 -> 8，其它保持不变
            val promptNumber =
                when (prompt.number) {
                    15, 8 -> 8
                    7, 0 -> 0
                    else -> prompt.number
                }

            when (prompt) {
                // Each known prompt maps to a string resource. An unknown prompt leaves speakText
                // null, which is still passed to the audio listener with the merged number.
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
            MyBluetoothUtils.isBluetoothHeadsetOrSpeakerConnected(Utils.getApp(), audioConnectionListener(speakText, context, promptNumber))
        }

        //监听音乐控制状态
        manager?.musicControlDelegate?.setMusicControllerListener { cmd, volumeStep ->
            val hasPermission =
                CommonUtils.isNotificationListenerEnabled(Utils.getApp())

            LogUtils.d("音乐控制-> $cmd, volumeStep = $volumeStep, hasPermission = $hasPermission")

            // Without notification listener access, the device is told so and the command is
            // dropped; a missing media controller also drops the command.
            if (!hasPermission) {
                // 没有通知权限则告知设备没有通知权限
                IgsMediaControllerUtils.tellDeviceNoNotificationPermissionForBg2()
                return@setMusicControllerListener
            }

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
                    // A step of 1 moves the volume by one notch. Larger steps go to setVolume, so
                    // VOLUME_UP with 3 calls setVolume(3) and VOLUME_DOWN with 3 calls
                    // setVolume(-3).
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

    /**
     * True only for DeviceReady; Bonded and all earlier states count as not connected.
     */
    val isConnectStatus get() = deviceConnectStatus == ConnectStatus.DeviceReady

    /**
     * True while the first list read has not finished, NotStarted included, or while any file is
     * Waiting, Downloading or Uploading. After reset it stays true even with an empty list, so a
     * cycling IDLE event does not start a sync until a list read finishes.
     */
    val isSynchronizingActivity: Boolean
        get() {
            var flag = false
            //只要还有一个活动没同步完成，那么还是同步中
            mActivityLists.forEach {
                if (it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting || it.fileStatus == ActivityFileStatus.Uploading) {
                    flag = true
                }
            }
            LogUtils.d("是否正在同步活动======= 首次：${firstAutoGetActivityListStatus.name} ,   $flag")
            return (firstAutoGetActivityListStatus == TransmissionStatus.NotStarted ||
                    firstAutoGetActivityListStatus == TransmissionStatus.Synchronizing) || flag

        }

    val isWatchDevice get() = deviceInfo?.deviceType == DeviceType.Watch

    /** False only when the device answered that another phone holds its binding. */
    val mIsBonded get() = readBondingInformationFromDevice != 2

    /** Whether the last disconnect was the phone's own (disconnectDevice), not the link dropping. */
    class DisconnectIsActively(val isActivelyDisconnect: Boolean)

    /**
     * Starts as not active; disconnectDevice posts true before it disconnects.
     */
    val disconnectIsActivelyLiveData = MutableLiveData(DisconnectIsActively(false))

    /** Callers also ask isWatchDevice(). */
    @JvmName("isWatchDeviceOf")
    fun isWatchDevice() = isWatchDevice

    /**
     * Due when no send was saved (-1), or when the last save is older than the device's validity
     * hours minus 48: 168 hours of validity gives a 120-hour limit. Without a validity value the
     * limit is negative, so any saved time counts as due.
     */
    fun isNeedUpdateOfflineAGPS(): Boolean {
        val ephemerisLastUpdateTime =
            LocalCacheManager.instance.getEphemerisLastUpdateTime(deviceInfo?.manufactureData ?: "")
        if (ephemerisLastUpdateTime != -1L) {
            return System.currentTimeMillis() - ephemerisLastUpdateTime > ((deviceInfo?.devPbBean?.ephemerisEffectiveTime ?: 0) - 48) * 60 * 60 * 1000
        }
        return true
    }

    /**
     * Member extension, usable only inside this class: 5.max(10) gives 10, and 12.max(10) gives
     * 12.
     */
    fun Int.max(x: Int): Int {
        return coerceAtLeast(x)
    }

    suspend fun modifyRideModel(mode: Config.mode_msg) {
        // The mode name is cleaned before sending; a failed write returns without re-reading.
        val sendMode = mode.toBuilder().setModeName(CommonUtils.replaceInvalidChar(mode.modeName)).build()
        runCatching {  manager?.modifyRidingMode(sendMode)?.await()}.getOrElse { return }
        getRideModel()
    }

    /**
     * @brief 延迟后上传 GoMore 数据，并通知活动列表刷新
     */
    fun notificationActivityListRefreshList() {
        // Waits 1 s, uploads extra data through syncActivityHelper, posts a list refresh event,
        // then checks for a segment popup.
        handlerMainScope.launch {
            delay(1000)
            syncActivityHelper.uploadGoMoreDataToServer(this@DeviceBleManagerHandler)
            EditSportDetailsDataEvent.post(EditSportDetailsDataEvent(0, refreshList = true))
            checkActivityMatchedSegment()
        }
    }

    /** @brief 仅断开设备连接，结果通过 [disconnectCallBack] 回调 */

    suspend fun onlyDisconnectDevice(disconnectCallBack: ((Boolean) -> Unit)? = null) {
        // Does not clear device info. Without a manager it returns without calling back, and a
        // manager that is not connected calls back false.
        val manage = manager?:return
        LogUtils.d("----断开设备---- start onlyDisconnectDevice")
        if (!manage.isConnected()){
            LogUtils.d("----断开设备---- 失败  未连接--")
            disconnectCallBack?.invoke(false) ?: Unit
            return
        }
        runCatching { disconnectWithTimeout() }.onSuccess {
            if (it==null) {
                LogUtils.d("----断开设备---- 失败  超时--")
                disconnectCallBack?.invoke(false) ?: Unit
            }else {
                LogUtils.d("----断开设备---- 成功")
                disconnectCallBack?.invoke(it == true) ?: Unit
            }
        }.onFailure {
            LogUtils.d("----断开设备---- 失败  status= $it")
            disconnectCallBack?.invoke(false) ?: Unit
            return
        }

    }

    /**
     * Reads the device's activity list and tags each item with its upload state, from the server
     * when online or from the local database otherwise. Returns null without pbData, with no
     * files, or when the paged list already matches the size of mActivityLists. Read failures are
     * reported and rethrown.
     */
    suspend fun readActivityList(): List<ActivityListBean>? {
        if (deviceInfo?.pbData == null) return null
        var distinctActivities: MutableList<HistoryActivity>?
        val isAvailable = IgsNetworkUtils.isAvailable()
        // Repair settings are fetched before reading so the uploads that follow see them; a
        // failure here aborts the read.
        requestIsUseCFix()
        mDeviceActivityFilesNumber = 0

        // Resets the file count on each frame check and accepts every frame as complete, reporting
        // its length three times.
        fun onCheckDataBytes(dataBytes: ByteArray?): CheckResult {
            mDeviceActivityFilesNumber = 0
            return CheckResult.CheckSuccessIsOneFrame(Triple(dataBytes?.size ?: 0, dataBytes?.size ?: 0, dataBytes?.size ?: 0))
        }


        //false:不支持指令交换读取， true：支持指令交换读取
        val supportPaging = ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.ACTIVITIES, deviceInfo?.pbData!!)
        if (supportPaging.not()) {
            // 获取设备运动文件列表
            val catchResult = runCatching {
                manager?.readActivityList()?.await()
            }.onSuccess { list ->

                GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadActivityList, "成功")


            }.onFailure { exception ->
                //断开连接
                disconnectAndReconnect(exception)
                GetActivityListDataCollection.addLog(
                    this, GetActivityListStepName.ReadActivityList, "失败 " + if (exception is CommandError) exception.errorType?.name
                    else exception.message
                )
                GetActivityListDataCollection.reportData(getActivityListLog)
            }
            catchResult.exceptionOrNull()?.let { throw it }
            //读取设备运动文件
            val activities = catchResult.getOrNull()
            // Counted before duplicates by displayTime are dropped.
            mDeviceActivityFilesNumber = activities?.size ?: 0
            distinctActivities = activities?.let { list ->
                list.forEach {
                    LogUtils.e("onReadActivityReceivedname${it.displayTime} , size = ${it.size} , localTime = ${it.localTime}")
                }
                list.distinctBy { result ->
                    result.displayTime
                }.toMutableList()
            }
            // fit文件的文件名：本地时间减去8小时(28800秒)后格式化
            val fileNameList: List<String>? = distinctActivities?.let { list ->
                list.map {
                    FitUtil.convertFitTimeToString(it.localTime.toLong() - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
                }
            }
            LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = ${mDeviceActivityFilesNumber} , fileNameList = $fileNameList")
            when {
                fileNameList.isNullOrEmpty() -> {
                    return null
                }

                else -> {
                    // The network state was sampled at the start of this call.
                    if (isAvailable.not()) {
                        return setActivityUploadedStatusCompareWithLocalDatabase(distinctActivities)
                    } else {
                        return setActivityUploadedStatus(distinctActivities, fileNameList)
                    }
                }
            }

        } else {
            // 分页读取设备运动文件列表
            val readActivityListResult = runCatching {
                manager?.readActivityListInformation()
                    ?.setOnCheckDataBytes { dataBytes ->
                        CheckResult.CheckSuccessIsOneFrame(Triple(dataBytes?.size ?: 0, dataBytes?.size ?: 0, dataBytes?.size ?: 0))
                    }
                    ?.await()
            }

            readActivityListResult.onSuccess { resultAny ->
                GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadFileNum, "成功")
            }
            readActivityListResult.onFailure { exception ->
                GetActivityListDataCollection.addLog(
                    this, GetActivityListStepName.ReadFileNum, "失败 " + if (exception is CommandError) exception.errorType?.name
                    else exception.message
                )

                GetActivityListDataCollection.reportData(getActivityListLog)
            }
            readActivityListResult.exceptionOrNull()?.let { throw it }
            val listInformation: Common.file_list_get_message? = readActivityListResult.getOrNull()
            LogUtils.d("readActivityListInformation listInformation = $listInformation")
            // fileListSupportNumMax is the largest number of files one request returns; the next
            // page starts at mActivityLists.size.
            val maxNumber = listInformation!!.fileListSupportNumMax
            val number = listInformation.fileNum
            mDeviceActivityFilesNumber = listInformation.fileNum
            if (number == 0) {
                return null
            } else {
                if (mActivityLists.size == number) {
                    return null
                } else {
                    // 获取设备运动文件
                    val indexStart: Int = mActivityLists.size
                    // The end index is inclusive: 50 files, 0 known and a page size of 20 give
                    // 0..19, while 15 files give 0..14.
                    val indexEnd: Int = (if (number - mActivityLists.size >= maxNumber) {
                        mActivityLists.size + maxNumber
                    } else {
                        number
                    }) - 1
                    LogUtils.d("""indexStart = $indexStart  , indexEnd = $indexEnd""")
                    val resultActivityList: Result<Any?> = runCatching {
                        manager?.readActivityList(
                            Common.file_list_get_message.newBuilder()
                                .setFileIndexStart(indexStart)
                                .setFileIndexEnd(indexEnd)
                                .build()

                        )
                            ?.setOnCheckDataBytes(::onCheckDataBytes)
                            ?.await()
                    }

                    resultActivityList.onSuccess { resultAny ->
                        GetActivityListDataCollection.addLog(this, GetActivityListStepName.ReadActivityList, "成功")
                        //连接成功
                        restDisconnectAndReconnectCount()
                    }

                    resultActivityList.onFailure { exception ->
                        //断开连接
                        disconnectAndReconnect(exception)

                        GetActivityListDataCollection.addLog(
                            this, GetActivityListStepName.ReadActivityList, "失败 " + if (exception is CommandError) exception.errorType?.name
                            else exception.message
                        )
                        GetActivityListDataCollection.reportData(getActivityListLog)
                    }

                    resultActivityList.exceptionOrNull()?.let { throw it }
                    // A result that is not a list becomes null, and the call then returns null.
                    distinctActivities = (resultActivityList.getOrNull() as? List<HistoryActivity>)?.let { list ->
                        list.forEach {
                            LogUtils.e("onReadActivityReceived name：${it.displayTime} , size = ${it.size} , localTime = ${it.localTime}")
                        }
                        list.distinctBy { result ->
                            result.displayTime
                        }.toMutableList()
                    }
                    // fit文件的文件名：本地时间减去8小时(28800秒)后格式化
                    val fileNameList: List<String>? = distinctActivities?.map { displayTime ->
                        FitUtil.convertFitTimeToString(displayTime.localTime.toLong() - 28800L, "yyyy-MM-dd-HH-mm-ss") + ".fit"
                    }
                    LogUtils.e("onReadActivityReceived  mDeviceActivityFilesNumber = ${mDeviceActivityFilesNumber} ,fileNameList = $fileNameList")
                    when {
                        fileNameList.isNullOrEmpty() -> {
                            return null
                        }

                        else -> {
                            if (isAvailable.not()) {
                                return setActivityUploadedStatusCompareWithLocalDatabase(distinctActivities)
                            } else {
                                return setActivityUploadedStatus(distinctActivities, fileNameList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes come in one read when the device does not page. Otherwise only the next page after
     * mRouteLists.size is returned, and null when the device has no routes or all of them are
     * known.
     */
    suspend fun readRoutePlanList(): List<DeviceRouteInfo>? {
        // 检验设备文件列表是否支持分页
        if (deviceInfo?.pbData == null) {
            return null
        }

        val isSupportPaging = ScanUtil.isSupportPaging(
            DeviceInformation.PagingInformation.Function.ROUTES,
            deviceInfo?.pbData!!
        )

        if (!isSupportPaging) {
            // 如果不支持分页，
            return toDeviceRouteInfoList(manager?.readRoutePlanList()?.await())
        }

        /// 否则 获取文件列表信息
        val routePlanInformation = manager?.readRoutPlanListInformation()?.await()
        LogUtils.d("RoutePlanListInformation = $routePlanInformation")
        val fileListSupportNumMax = routePlanInformation!!.fileListSupportNumMax
        val fileNum = routePlanInformation.fileNum

        if (fileNum == 0) {
            return null
        }

        // 如果本地数量和设备数量一致，不进行拉取路线操作
        if (mRouteLists.size == fileNum) {
            return null
        }

        // 比较剩余数量与单次最大数量：不少于最大数量时 end = start + max - 1，否则 end = fileNum - 1
        val indexStart = mRouteLists.size
        // 50 routes with 20 known and a page size of 20 give indexes 20..39.
        val indexEnd =
            (if (fileNum - mRouteLists.size >= fileListSupportNumMax) {
                indexStart + fileListSupportNumMax
            } else {
                fileNum
            }) - 1

        LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

        return toDeviceRouteInfoList(
            manager?.readRoutePlanList(
                Common.file_list_get_message.newBuilder()
                    .setFileIndexStart(indexStart)
                    .setFileIndexEnd(indexEnd)
                    .build()
            )
                ?.await().also {
                    LogUtils.d("RoutePlanList = ${it}")
                }
        )
    }

    /**
     * Workouts are read only in pages, so a device without paging gives null. Each returned entry
     * carries the id, type, name and whether it is in use.
     */
    suspend fun readWorkoutList(): List<DeviceTrainingInfo>? {
        // 检验设备文件列表是否支持分页
        if (deviceInfo?.pbData == null) {
            return null
        }

        val isSupportPaging = ScanUtil.isSupportPaging(
            DeviceInformation.PagingInformation.Function.WORKOUTS,
            deviceInfo?.pbData!!
        )

        if (!isSupportPaging) {
            return null
        }

        /// 否则 获取文件列表信息
        val workoutListInformation = manager?.readWorkoutListInformation()?.await()
        LogUtils.d("ReadWorkoutListInformation = $workoutListInformation")
        val fileListSupportNumMax = workoutListInformation!!.fileListSupportNumMax
        val fileNum = workoutListInformation.fileNum
        if (fileNum == 0) {
            return null
        }

        // 如果本地数量和设备数量一致，不进行拉取训练操作
        if (mTrainingLists.size == fileNum) {
            return null
        }

        // 比较剩余数量与单次最大数量：不少于最大数量时 end = start + max - 1，否则 end = fileNum - 1
        val indexStart = mTrainingLists.size
        val indexEnd =
            (if (fileNum - mTrainingLists.size >= fileListSupportNumMax) {
                indexStart + fileListSupportNumMax
            } else {
                fileNum
            }) - 1

        LogUtils.d("indexStart = $indexStart  , indexEnd = $indexEnd")

        val workOutList = manager?.readWorkoutListByRange(
            Common.file_list_get_message.newBuilder()
                .setFileIndexStart(indexStart)
                .setFileIndexEnd(indexEnd)
                .build()
        )?.await().also {
            LogUtils.d("WorkoutList = ${it}")
        }

        // 列表
        val trainingList = workOutList!!.trainingListMsgList
        val deviceTrainingInfoList = mutableListOf<DeviceTrainingInfo>()
        for (trainingListMsg: Training.training_list_message in trainingList.orEmpty()) {
            deviceTrainingInfoList.add(
                DeviceTrainingInfo(
                    trainingListMsg.fileId,
                    trainingListMsg.fileType,
                    isUsing = trainingListMsg.status ==
                            Training.TRAINING_FILE_STATUS.enum_TRAINING_USED_STATUS,
                    fileName = trainingListMsg.fileName
                )
            )
        }

        return deviceTrainingInfoList
    }

    fun removeMyConnectCallBack() {
        connectCallBack = null
    }

    /**
     * 设备断开连接后，重连设备
     */
    fun reconnectDeviceAfterDeviceDisconnected(connectFail: (Int) -> Unit = {}) {
        // Reconnection waits while a firmware update runs, retrying every 4 s; the retry uses the
        // default connectFail, so the given callback is not passed on. After the connected device
        // count check and a 200 ms pause, it resets state and reconnects only while pbData is
        // present.
        val connectDeviceInformation = deviceInfo
        LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 重连设备  继续重连设备吗： "
                + (connectDeviceInformation?.pbData != null) + "，app在前台 " + AppUtils.isAppForeground()
        )

        MainScope().launch {
            // 如果正在升级，则推迟重连
            val dfuService = DfuUtils.getInstance()?.isDfuServiceRunning(Utils.getApp()) == true
            if (dfuService) {
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected, 正在进行dfu...  延迟重连操作")
                delay(4_000)
                reconnectDeviceAfterDeviceDisconnected()
                return@launch
            }

            igpService?.allBleManagerHandler?.let { ConnectHelper.checkConnectedDeviceCount(it) }

            // 刚断开连接时，等待200毫秒
            delay(200)

            if (deviceInfo?.pbData != null) {
                LogUtils.d("--连接相关-- reconnectDeviceAfterDeviceDisconnected,开始重连。。。")
                // 重连设备
                reset()
                reconnect(deviceInfo!!, connectFail)
            }
        }

    }

    /**
     * Returns the weather it fetched, also when the send to the device failed, or null when none
     * was obtained.
     */
    suspend fun requestWeatherInfoAndSenToDevice(): WeatherData? {
        try {
            // Both location permissions are checked; a missing cached user location also returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!XXPermissions.isGranted(
                        Utils.getApp(),
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                ) {
                    LogUtils.d("请求天气 -> 无定位权限")
                    return null
                }
            }
            if (LocalCacheManager.getInstance().isNotObtainedUserLocation()) {
                LogUtils.d("请求天气 -> 未获取到用户位置")
                return null
            }
            val longitude = LocalCacheManager.getInstance().userLng.toDouble()
            val latitude = LocalCacheManager.getInstance().userLat.toDouble()

            LogUtils.d("请求天气 -> longitude = $longitude , latitude = $latitude")

            // Takes the first 3 forecast days and stores the first day's max and min for the
            // current weather. An empty list makes first() throw, so the whole request ends in the
            // catch with null.
            val forecastList = kotlin.runCatching {
                val list = NewApiService.getInstance()
                    .getWeatherForecastSuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    )
                    .data
                    .take(3)
                    .map {
                        DayWeather(
                            weatherIndex = it.condCode.toInt(),
                            maxTemp = it.tmpMax.toInt(),
                            minTemp = it.tmpMin.toInt(),
                            rainProb = it.pop.toInt(),
                            data = it.date
                        )
                    }
                this@DeviceBleManagerHandler.max = list.first().maxTemp
                this@DeviceBleManagerHandler.min = list.first().minTemp
                list
            }.onSuccess {
                LogUtils.d("请求天气 -> 3-7天天气预报 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 3-7天天气预报 onFailure $it")
            }.getOrThrow()

            // Takes the first 4 hourly entries. A failure of any of the three requests is rethrown
            // by getOrThrow and ends in the catch.
            val hourlyList = kotlin.runCatching {
                NewApiService.getInstance()
                    .getWeatherHourlySuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    )
                    .data
                    .take(4)
                    .map {
                        HourWeather(
                            weatherCode = it.condCode.toInt(),
                            temperature = it.tmp.toInt(),
                            rainProbability = it.pop.toInt(),
                            utcTime = it.utcTime,
                            windDirection = it.windDeg,
                            windSpeed = it.windSpd
                        )
                    }
            }.onSuccess {
                LogUtils.d("请求天气 -> 逐时天气预报 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 逐时天气预报 onFailure $it")
            }.getOrThrow()

            val weather = kotlin.runCatching {
                val response = NewApiService.getInstance()
                    .getWeatherNowSuspend(
                        GetWeatherForecastRequestBean(
                            lng = longitude,
                            lat = latitude
                        )
                    ).data
                CurrentWeather(
                    currentWeather = response.condCode.toInt(),
                    currentTemp = response.tmp.toInt(),
                    maxTemp = this.max,
                    minTemp = this.min,
                    time = response.utcTime,
                    windDeg = response.windDeg,
                    windSpeed = response.windSpd
                )
            }.onSuccess {
                LogUtils.d("请求天气 -> 实况天气 onSuccess $it")
            }.onFailure {
                LogUtils.d("请求天气 -> 实况天气 onFailure $it")
            }.getOrThrow()

            if (forecastList.isEmpty()) {
                LogUtils.d("请求天气 -> 天气信息为空")
                return null
            }
            if (hourlyList.isEmpty()) {
                LogUtils.d("请求天气 -> 天气信息为空")
                return null
            }

            val weatherData = WeatherData(forecastList, hourlyList, weather, AirPressure(1000))

            // A failed send is only logged; the weather data is still returned.
            kotlin.runCatching {
                manager?.sendWeatherInformation(weatherData)
                    ?.retry(0)
                    ?.await()
            }.onSuccess {
                LogUtils.d("请求天气 -> 下发天气成功")
            }.onFailure {
                LogUtils.d("请求天气 -> 下发天气失败")
            }

            LogUtils.d("请求天气 -> 流程成功")
            return weatherData
        } catch (e: Throwable) {
            val weatherErrorType = if (e is InterruptedIOException) {
                WeatherErrorType.NetworkTimeout
            } else {
                WeatherErrorType.NetworkError
            }
            LogUtils.d("请求天气 -> 流程失败")
            return null
        }
    }

    fun saveGroupTrackInformation(groupID: String, interval: Int) {
        LocalCacheManager.getInstance().saveGroupID(groupID)
        LocalCacheManager.getInstance().saveGroupUpdateInterval(interval)
    }

    /**
     * Uploads the part of the cached track the server has not yet accepted, from
     * realTimeTrackSentIndex to the current size. An index beyond the size means the cache
     * restarted, so sending starts again from 0; an equal index means nothing is new.
     */
    fun sendLiveTrackDataToServer(liveTrackData: LiveDataSummaryAndTrackingData) {
        val dataSize = liveTrackData.time.size
        if (dataSize == 0) {
            return
        }
        LogUtils.e("dataSize = $dataSize , realTimeTrackSentIndex = ${mLiveTrackInformation.realTimeTrackSentIndex}")
        val realTimeTrackSentIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0
        if (realTimeTrackSentIndex > dataSize) {
            mLiveTrackInformation.realTimeTrackSentIndex = 0
        } else if (realTimeTrackSentIndex == dataSize) {
            return
        }
        val lastSentIndex = mLiveTrackInformation.realTimeTrackSentIndex ?: 0
        val invalidDataIndexList = getInvalidDataIndexList(liveTrackData.time, liveTrackData.trackSummaryData.startTime)
        // Points timed before the track start are reported to the server's exception log, once
        // before filtering and once with the result after it.
        if (invalidDataIndexList.isNotEmpty()) {
            handlerMainScope.launch(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(
                        ASyncActivityFailureInfoRequestBean(
                            10,
                            10,
                            "DeviceName = ${getDeviceInfo()?.deviceName} , StartTime = ${liveTrackData.trackSummaryData.startTime} , TimeList = ${liveTrackData.time.joinToString(";") { it }}",
                            UserIdentity().getUserId(), ""
                        )
                    )
                }
            }
        }
        val filterValidTimeList = liveTrackData.time.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidDistanceList = liveTrackData.distance.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        // 转换GPS数据

        val latLngList = PolylineEncoding.decode(liveTrackData.gpsCoords)
        val gpsLatData = latLngList.map {
            it.lat
        }.toMutableList().filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val gpsLngData = latLngList.map {
            it.lng
        }.toMutableList().filterValidData(lastSentIndex, dataSize, invalidDataIndexList)

        // Latitudes and longitudes are paired by position and encoded again for the request.
        val gpsCoordsData = PolylineEncoding.encode(gpsLatData.mapIndexed { index, gpsLat ->
            LatLng(gpsLat, gpsLngData[index])
        })
        val filterValidAltList = liveTrackData.alt.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidSpeedList = liveTrackData.speed.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidCadList = liveTrackData.cad.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidHrList = liveTrackData.hr.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        val filterValidPowerList = liveTrackData.power.filterValidData(lastSentIndex, dataSize, invalidDataIndexList)
        if (invalidDataIndexList.isNotEmpty()) {
            val anotherInvalidDataIndexList = getInvalidDataIndexList(filterValidTimeList, liveTrackData.trackSummaryData.startTime)
            handlerMainScope.launch(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance().uploadMobileExceptionLogSuspend(
                        ASyncActivityFailureInfoRequestBean(
                            11,
                            11,
                            "DeviceName = ${getDeviceInfo()?.deviceName} , final result is successful = ${anotherInvalidDataIndexList.isEmpty()}",
                            UserIdentity().getUserId(), ""
                        )
                    )
                }
            }
        }

        // Nothing is sent when every new point was filtered out. The index is not moved, so the
        // same range is checked again on the next tick.
        if (filterValidTimeList.isEmpty()) {
            return
        }
        NewApiService.create(30L).addTrackRecordAndSummaryData(
            LiveDataSummaryAndTrackingData(
                distance = filterValidDistanceList,
                time = filterValidTimeList,
                alt = filterValidAltList,
                speed = filterValidSpeedList,
                cad = filterValidCadList,
                hr = filterValidHrList,
                power = filterValidPowerList,
                fitId = liveTrackData.fitId,
                manufacturerId = liveTrackData.manufacturerId,
                gpsCoords = gpsCoordsData,
                trackSummaryData = liveTrackData.trackSummaryData
            )
        ).enqueue(object : Callback<AddLiveTrackDataResponse> {
            override fun onResponse(call: Call<AddLiveTrackDataResponse>, response: Response<AddLiveTrackDataResponse>) {
                if (!response.isSuccessful) {
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                    LogUtils.e("addTrackRecordAndSummaryData---errorCode = ${response.code()}")
                } else {
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---response isSuccessful ")
                    // Only a body code of 0 moves the index to the size sent, stores a share URL
                    // if none is set and marks a paused summary. Other answers and failures leave
                    // the index, so the next tick resends from the same point.
                    if (response.body()?.code == 0) {
                        if (mLiveTrackInformation.realTimeTrackURL == null) {
                            mLiveTrackInformation.realTimeTrackURL = response.body()?.data
                        }
                        mLiveTrackInformation.realTimeTrackSentIndex = dataSize
                        if (liveTrackData.trackSummaryData.status == 2) {
                            mIsSentPauseStatus = true
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AddLiveTrackDataResponse>, t: Throwable) {
                WriteTextToFileUtils.writeTextToFile("实时追踪-> addTrackRecordAndSummaryData---onFailure = $t")
            }

        })

    }

    /**
     * Sets the status and asks the UI to redraw the row whose localTime matches; the index is -1
     * when the item is not in the list. Synchronized with the other list writers.
     */
    @Synchronized
    fun setActivityFitFileStatus(activityBean: ActivityListBean, status: ActivityFileStatus) {
        activityBean.fileStatus = status
        val index = mActivityLists.indexOfFirst {
            it.activity.localTime == activityBean.activity.localTime
        }
        val dataManagementViewModel = mBaseViewModelSet?.find {
            it is DataManagementViewModel
        } as? DataManagementViewModel
        if (dataManagementViewModel != null) {
            handlerMainScope.launch(Dispatchers.Main, block = ActivityFitFileStatusNotifier(dataManagementViewModel, index))
        }
        itemChangeLiveData.postValue(true) // 在后台线程中使用postValue
    }















    /**
     * Writes the field and the Compose state together.
     */
    fun setRideModel(value: Config.mode_msg?) {
        rideModel = value
        rideModelState = value
    }


    /**
     * Stores the size for this address and pushes it to the state and the manager; without an
     * address nothing changes.
     */
    fun setWheelSize(wheelSize: Int) {
        deviceInfo?.address?.let {
            val localCacheManager: LocalCacheManager = LocalCacheManager.getInstance()
            localCacheManager.saveWheelSize(it, wheelSize)
            wheelSizeState = wheelSize
            manager?.wheelSize = wheelSize.toFloat()
            LogUtils.d("SPD设备 设置轮径  wheelSize = $wheelSize")
        }

    }



    fun setNeedUpdateEphemerisStatus(needUpdate: Boolean) {
        this.isNeedUpdateEphemerisStatus = needUpdate
    }

    fun setNeedRefreshAGPSItem(needUpdate: Boolean) {
        this.isNeedRefreshAGPSItem = needUpdate
    }







    fun setWatchHomepageSyncProgress(progress: Int) {
        curReadDataProgressLiveData.postValue(progress)
    }

    /**
     * Starts one polling thread when a group id is saved and none is running. Each round launches
     * updateGroupTrackInformation and then sleeps the saved interval in seconds, so 5 gives 5000
     * ms; the interval is read again every round.
     */
    fun startGroupTrack() {
        val groupID = LocalCacheManager.getInstance().groupID
        if (groupID.isBlank()) return
        if (groupTrackJob != null) return
        isRunning = true
        groupTrackJob = thread {
            while (isRunning) {
                updateGroupTrackInformation()
                Thread.sleep(LocalCacheManager.getInstance().groupUpdateInterval * 1000L) // 休眠指定 groupUpdateInterval 秒
            }
        }
    }

    /**
     * Starts nothing while either timer exists or another handler is live tracking. Otherwise it
     * shows the tracking notification, asks for a share URL, and starts the status poll every 2 s
     * and the upload every 10 s, each after one full period. Both tasks run on their Timer
     * threads, not the main thread.
     */
    fun startLiveTrack() {
        WriteTextToFileUtils.writeTextToFile("实时追踪-> startLiveTrack  isReady = ${manager?.isReady()}, connectStatus = ${deviceConnectStatus.name}")
        LogUtils.d("实时追踪-> startLiveTrack  isReady = ${manager?.isReady()}, connectStatus = ${deviceConnectStatus.name}")

        if (readDeviceStatusTimer != null) return
        if (sendDataTimer != null) return
        if (igpService?.allBleManagerHandler?.filter { it != this }?.any { it.mIsInLiveTracking == true } == true) return

        igpService?.startForegroundService(Constants.APP_NAME, igpService?.getString(R.string.you_are_broadcasting)!!, if (Util.isGlobal()) "Tracking" else "实时追踪")

        this.getShareUrl()

        readDeviceStatusTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> readDeviceStatus 发送命令, 定时2秒执行一次  isReady = ${manager?.isReady()}, connectStatus = ${deviceConnectStatus.name}")

                    manager?.readDeviceStatus()?.enqueue { _, msg, _ ->
                        msg?.let { readDeviceStatus(it) }
                    }
                }
            }, 2000, 2000)
        }

        sendDataTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val identity = UserIdentity()
                    if (identity.liveTrackData != null) {
                        try {
                            sendLiveTrackDataToServer(identity.liveTrackData)
                        } catch (e: Exception) {
                            LogUtils.e("liveTrackData is null = $e")
                        }
                    }
                }
            }, 10_000, 10_000)
        }

    }

    /**
     * Tells the server the track has ended, with the 24-hour delay flag sent as 1 or 0. Errors are
     * printed, and the finally block clears all tracking state in either case. Runs in its own
     * MainScope on IO.
     */
    fun stopLiveTrack() {
        MainScope().launch(Dispatchers.IO) {
            try {
                try {
                    LogUtils.d("实时追踪-> stopLiveTrack")
                    WriteTextToFileUtils.writeTextToFile("实时追踪-> stopLiveTrack")
                    val newService = NewApiService.create()
                    newService.updateTrackStatus(
                        UpdateLiveTrackInfo(
                            UserIdentity().liveTrackData.fitId,
                            deviceInfo?.manufactureData!!,
                            if (mLiveTrackInformation.is24HoursDelay == true) 1 else 0,
                            3
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                clearLiveTrackCache()
            }
        }
    }

    /**
     * Cancels every item still Waiting: it is marked canceled and NotStart, the manager's queued
     * tasks are cleared and its progress flag is removed. A file already downloading or uploading
     * finishes.
     */
    @Synchronized
    fun stopSyncActivity() {
        LogUtils.d("--------stopSyncActivity  $mActivityLists")
        mActivityLists.forEach { activityBean ->
            when (activityBean.fileStatus) {
                ActivityFileStatus.Waiting -> {
                    activityBean.isCanceled = true
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.NotStart)
                    manager?.clearLeftTask()
                    removeIsCurReadData(activityBean)
                }

                else -> {}
            }
        }
    }

    //根据functionType判断设备是否支持某个功能
    fun supportFunction(functionType: DeviceInformation.FunctionType): Boolean {
        return deviceInfo?.devPbBean?.functionTypeListList?.contains(functionType) == true
    }

    /**
     * Synchronized covers only the launch; the uploads run later in the coroutine. After the
     * status job finishes, Waiting items are uploaded one by one, then the list refresh and the
     * repair prompt run.
     */
    @Synchronized
    fun syncNotUploadedActivityFitFile(needSyncActivityList: List<ActivityListBean>?) {
        LogUtils.d("同步未上传的活动fit文件 -- " + this + "   Nickname = " + deviceInfo?.deviceNickname)

        handlerMainScope.launch(Dispatchers.Main) {

            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)

            val waitingStatusJob = launch(Dispatchers.Main) {
                SyncNotUploadedWaitingStatusJob(needSyncActivityList, this@DeviceBleManagerHandler)(this)
            }
            waitingStatusJob.join()

            needSyncActivityList?.let { syncList ->
                for (activityFile in syncList) {
                    if (activityFile.fileStatus == ActivityFileStatus.Waiting){
                        activityFile.isCanceled = false

                        readActivityFitFileUploadToCloud(activityFile)
                    }
                }
            }

            notificationActivityListRefreshList()
            checkAndShowDataRepairDialog()
        }
    }

    /**
     * The item is set to Waiting and marked for progress first, so the status guard in
     * readActivityFitFileUploadToCloud lets it through.
     */
    fun syncSingleActivity(activityBean: ActivityListBean) {
        handlerMainScope.launch(Dispatchers.Main) {
            syncStatusLiveData.postValue(TransmissionStatus.Synchronizing)
            setActivityFitFileStatus(activityBean, ActivityFileStatus.Waiting)
            setIsCurReadData(activityBean)
            activityBean.isCanceled = false
            readActivityFitFileUploadToCloud(activityBean)

            notificationActivityListRefreshList()
            checkAndShowDataRepairDialog()
        }
    }

    /**
     * 使用骑行模式
     * @param mode Config.mode_msg
     */
    suspend fun toggleModelUse(mode: Config.mode_msg) {
        // Sends the mode with inuse replaced by mode.inuse.toggle() and a cleaned name; a
        // successful write re-reads all modes.
        val useStatusMsg = mode.toBuilder().apply {
            inuse = mode.inuse.toggle()
            modeName = CommonUtils.replaceInvalidChar(mode.modeName)
        }.build()
        val result = runCatching {
            manager?.modifyRidingMode(useStatusMsg)?.await()
        }

        if (result.isSuccess) {
            // 更新UI
            getRideModel()
        }
    }
}

//通话状态
enum class CallStatus {
    STATE_IDLE,     // 空闲
    STATE_RINGING,  // 响铃
    STATE_OFFHOOK,  // 摘机/通话中
    STATE_UNKNOWN    // 未知
}
