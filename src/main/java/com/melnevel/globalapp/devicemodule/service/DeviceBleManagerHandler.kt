package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.RecommendDevice
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.manager.ActivitySyncManager
import com.melnevel.globalapp.devicemodule.service.manager.LightManager
import com.melnevel.globalapp.devicemodule.service.usecase.GetBatteryLevelUseCase
import com.melnevel.globalapp.devicemodule.service.watch.WatchManagerHelper
import com.melnevel.globalapp.util.data_collection.ConnectStepBean
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class DeviceBleManagerHandler(var manager: IGPDeviceManager) {
    companion object {
        /**
         * 2000 ms.
         */
        const val READ_DEVICE_STATUS_GAP_TIME = 1000 * 2L //读取设备状态的时间间隔

        /**
         * 10000 ms.
         */
        const val SEND_LIVE_TRACK_DATA_GAP_TIME = 1000 * 10L //发送直播轨迹的时间间隔

        /**
         * Far outside the ±90 latitude and ±180 longitude ranges, so it cannot collide with a real
         * position.
         */
        const val INVALID_LAT: Double = 2.147483648E9
        const val INVALID_LNG: Double = 2.147483648E9


        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_CNX to "cnx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_FIT to "fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX to "gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_XML to "xml",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID to "cnx",
        )

    }


    var uploadCount = 0
    //连接状态回调
    private var connectCallBack: ((StateDuringConnection) -> Unit)? = null



    private lateinit var creekManager: CreekManager




    private var igpService: IGPDeviceService? = null

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    /**
     * LazyThreadSafetyMode.NONE takes no lock; first access must come from one thread or the
     * initializer can run more than once.
     */
    private val watchManagerHelper by lazy(LazyThreadSafetyMode.NONE) { WatchManagerHelper(getCreekManager(), this) }



    /**
     * Built eagerly and handed this while later properties are still uninitialised, so its
     * constructor must not read them.
     */
    private val activitySyncManager = ActivitySyncManager(this)



    private val lightManager by lazy(LazyThreadSafetyMode.NONE) { LightManager(this@DeviceBleManagerHandler) }

    private  var mBaseViewModelSet: Set<BaseViewModel>? =null

    /**
     * Copy-on-write lists let readers iterate a stable snapshot while steps are appended from
     * other threads; each add copies the array.
     */
    private  var connectLog=CopyOnWriteArrayList<ConnectStepBean>()


    private  var getActivityListLog=CopyOnWriteArrayList<SyncActivityStepBean>()


    private  var syncActivityLog=CopyOnWriteArrayList<SyncActivityStepBean>()

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed child does not
     * cancel the others.
     */
    var handlerMainScope: CoroutineScope = MainScope()


    private var userDetailsInfo: UserDetailsInfo? = null


    /**
     * Same unlocked lazy rule applies to the parser, identity and sync helpers below.
     */
    private val fitFileParserHelper by lazy(LazyThreadSafetyMode.NONE) { createFitFileParserHelper()}

    private val userIdentity by lazy(LazyThreadSafetyMode.NONE) {createUserIdentity()}


    /**
     * 同步活动的业务类
     */
    private val  syncActivityHelper by lazy(LazyThreadSafetyMode.NONE) { createSyncActivityHelper() }

    /**
     * Also unlocked lazy; first use must stay on a single thread.
     */
    private val getBatteryLevelUseCase        by lazy(LazyThreadSafetyMode.NONE) { GetBatteryLevelUseCase(this) }





    val deviceInfoLiveData by lazy {  createDeviceInfoLiveData()  }

    private var firstAutoGetActivityListStatus =
        TransmissionStatus.NotStarted

    /**
     *  第一次连接成功之后自动获取列表
     */
    private val firstAutoGetActivityListStatusLiveData by lazy { MutableLiveData(getFirstAutoGetActivityListStatus()) }

    val firstAutoGetRoutePlanListStatusLiveData by lazy { createFirstAutoGetRoutePlanListStatusLiveData() }

    val firstAutoGetTrainingListStatusLiveData by lazy { createFirstAutoGetTrainingListStatusLiveData() }


    @Volatile
    private var deviceConnectStatus =
        ConnectStatus.DeviceDisconnected


    val deviceConnectStatusLiveData by lazy { createDeviceConnectStatusLiveData() }

    private lateinit var readDeviceStatusTimer: Timer

    val _deviceConnectStatusState = MutableStateFlow(ConnectStatus.DeviceDisconnected)
    val deviceConnectStatusState: StateFlow<ConnectStatus> = _deviceConnectStatusState.asStateFlow()

    private val _firmwareNeedUpdate = MutableLiveData(false)


    private var readBondingInformationFromDevice: Int? = null


    private var disconnectAndReconnectCount = 0

    private var isReconnect = false

    private var isUserOpenAutoSyncExistRepairFile = false


    private val mIsFirmwareMustBeUpgradedLiveData by lazy { createMIsFirmwareMustBeUpgradedLiveData() }

    private val mIsAppMustBeUpgradedLiveData by lazy { createMIsAppMustBeUpgradedLiveData() }

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    private var mIsFirmwareMustBeUpgraded = false

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    private var mIsAppMustBeUpgraded = false

    // 利用 Volatile 关键字实现线程安全
    @Volatile
    private var firmwareCode = 100


    private val firmwareCodeLiveData by lazy {createFirmwareCodeLiveData()  }

    private var popupPairingBoxLiveData = MutableLiveData<String>()
    /* 同步的状态,直接与ui交互*/
    private val syncStatusLiveData = MutableLiveData<TransmissionStatus>()

    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()

    val showActiveFileDeletionPromptBoxLiveData = MutableLiveData<Boolean>()

    var isOpenDeleteMinFile: Boolean? = null



    private var mDeviceActivityFilesNumber = 0


    private var mRouteLists: MutableList<DeviceRouteInfo> = mutableListOf()

    private var mTrainingLists: MutableList<DeviceTrainingInfo> = mutableListOf()

    var isOpenManualRepairFitSwitch: Boolean? = null


    /**
     * Compose snapshot state, so composables reading it recompose when it changes.
     */
    var  wheelSizeState by mutableStateOf(0)


    private var rideModelState by mutableStateOf<Config.mode_msg?>(null)

    private var allRideModelState by mutableStateOf<AllRideModelInfo?>(null)

    private var mIsSentPauseStatus: Boolean = false

    private var mIsInLiveTracking: Boolean? = null

    /**
     * 状态互斥锁
     */
    private val mutex = Mutex()

    var isUserSettingAutoRepairFit: Boolean = true

    /**
     * 活动fit数据是否有变化
     */
    private val itemChangeLiveData = MutableLiveData<Boolean>()
    /**
     * 设备内部最大fit个数
     */
    val deviceMaxActivityFileNum: Int by lazy {
        LogUtils.d("自动删除功能-- ${getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum}")
        // Computed once on first read and kept; a reported 50 becomes 99, and with no device info
        // the value is 100.
        getDeviceInfo()?.devPbBean?.deviceMaxActivityFileNum?.coerceAtLeast(99) ?: 100
    }
    /**
     * 是否支持设备最大允许存储文件已满，提示删除
     */
    private val promptForDeletionWhenTheDeviceActiveFileIsFull: Boolean by lazy {
        // Fixed at first read; false when device info, its function list or the flag is absent.
        getDeviceInfo()?.devPbBean?.functionTypeListList?.contains(
            DeviceInformation.FunctionType.PROMPT_FOR_DELETION_WHEN_THE_DEVICE_ACTIVE_FILE_IS_FULL
        ) ?: false
    }

    private val curReadDataProgressLiveData = MutableLiveData<Int>()

    private var mNeedPopupPrompt = false
    @Volatile
    var max = 0
    @Volatile
    var min = 0
    var isUseCFix: Boolean? = null

    private var isFirstConnection = true



    private var fileNameList: MutableList<String> = mutableListOf()
    private var originalFileNameList: MutableList<String> = mutableListOf()



    /**
     * Built once at construction with the application context.
     */
    private val mLiveTrackInformation = LiveTrackInformationData(Utils.getApp())


    private var isNeedUpdateEphemerisStatus by mutableStateOf(true)

    private var isNeedRefreshAGPSItem by mutableStateOf(false)

    // 发送位置信息的线程
    private var sendDataTimer: Timer? = null

    private var isRunning = true


    private var groupTrackJob: Thread? = null

    private var groupTrackInformation by mutableStateOf<GroupRideTrackInformationData?>(null)

  private  val _bannerInfo = MutableStateFlow<List<SlideshowBean>>(emptyList())
    val bannerInfo: StateFlow<List<SlideshowBean>> = _bannerInfo.asStateFlow()
  private  val _recommendDeviceList = MutableStateFlow<List<RecommendDevice>>(emptyList())
    val recommendDeviceList: StateFlow<List<RecommendDevice>> = _recommendDeviceList.asStateFlow()

    /**
     * Read once when the handler is created, so later changes to the cached location are not seen
     * here.
     */
    private val lat = LocalCacheManager.getInstance().userLat.toDouble()


    private val lng = LocalCacheManager.getInstance().userLng.toDouble()

    // 当前通话状态
    private var currentCallStatus = CallStatus.STATE_UNKNOWN

    @Volatile
    private var rideModel: Config.mode_msg? = null




    private var mCurrentFitId: Int? = null


}

//通话状态
enum class CallStatus {
    STATE_IDLE,     // 空闲
    STATE_RINGING,  // 响铃
    STATE_OFFHOOK,  // 摘机/通话中
    STATE_UNKNOWN    // 未知
}
