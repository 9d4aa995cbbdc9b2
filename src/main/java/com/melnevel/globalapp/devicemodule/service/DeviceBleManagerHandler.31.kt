package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import com.melnevel.globalapp.util.file.WriteTextToFileUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {
    private val rideModelState = mutableStateOf<Config.mode_msg?>(null)
    @Volatile private var rideModel: Config.mode_msg? = null

    private lateinit var firstAutoGetActivityListStatus: TransmissionStatus

    /**
     * Must be called before the lateinit field is read. postValue lets this run off the main
     * thread.
     */
    fun setFirstAutoGetActivityListStatus(value: TransmissionStatus) {
        firstAutoGetActivityListStatus = value
        LogUtils.d("firstAutoGetActivityListStatus -- $value")

        firstAutoGetActivityListStatusLiveData.postValue(value)
    }

    var isFirstConnection = false

    private var popupPairingBoxLiveData = MutableLiveData<String>()
    private val isNeedUpdateEphemerisStatus = mutableStateOf(false)
    private val isNeedRefreshAGPSItem = mutableStateOf(false)
    private val curReadDataProgressLiveData = MutableLiveData(0)

    private var mIsInLiveTracking: Boolean? = false
    private var mNeedPopupPrompt = false

    fun setMIsInLiveTracking(mIsInLiveTracking: Boolean?) {
        this.mIsInLiveTracking = mIsInLiveTracking
    }

    fun setMNeedPopupPrompt(mNeedPopupPrompt: Boolean) {
        this.mNeedPopupPrompt = mNeedPopupPrompt
    }

    private var isRunning = false
    private var groupTrackJob: Thread? = null
    private val groupTrackInformation = mutableStateOf<GroupTrackTeamBean?>(null)

    fun setGroupTrackInformation(bean: GroupTrackTeamBean?) {
        this.groupTrackInformation.value = bean
    }

    fun setPopupPairingBoxLiveData(popupPairingBoxLiveData: MutableLiveData<String>) {
        this.popupPairingBoxLiveData = popupPairingBoxLiveData
    }

    var manager: IGPDeviceManager? = null
    private val mActivityLists: MutableList<ActivityListBean> = mutableListOf()

    private lateinit var mRouteLists: List<DeviceRouteInfo>
    private lateinit var mTrainingLists: List<DeviceTrainingInfo>

    private lateinit var syncActivityLog: CopyOnWriteArrayList<SyncActivityStepBean>
    private lateinit var getActivityListLog: CopyOnWriteArrayList<SyncActivityStepBean>


    private var readDeviceStatusTimer: Timer? = null
    private var sendDataTimer: Timer? = null

    //是否自动修复fit
    var isUserSettingAutoRepairFit = false


    @Volatile lateinit var deviceConnectStatus: ConnectStatus
    @Volatile var deviceInfo: ScannedDevice? = null


    private var igpService: IGPDeviceService? = null

    fun setRideModelState(mode: Config.mode_msg?) {
        this.rideModelState.value = mode
    }

    /**
     * Keeps the volatile field for background readers and the Compose state for the UI in step.
     */
    fun setRideModel(value: Config.mode_msg?) {
        rideModel = value
        setRideModelState(value)
    }

    var isReconnect = false


    fun setIgpService(igpService: IGPDeviceService?) {
        this.igpService = igpService
    }

    fun setWheelSize(wheelSize: Int) {
        // Nothing is saved or sent without a device address, because the cached wheel size is
        // keyed by that address.
        deviceInfo?.address?.let {
            val localCacheManager: LocalCacheManager = LocalCacheManager.getInstance()
            localCacheManager.saveWheelSize(it, wheelSize)
            setWheelSizeState(wheelSize)
            manager?.setWheelSize(wheelSize)
            LogUtils.d("SPD设备 设置轮径  wheelSize = $wheelSize")
        }

    }


    fun setGetActivityListLog(
        value: CopyOnWriteArrayList<SyncActivityStepBean>,
    ) {
        getActivityListLog = value
    }


    private var mCurrentFitId: Int? = null

    private var originalFileNameList: List<String> = mutableListOf()

    fun setOriginalFileNameList(originalFileNameList: List<String>) {
        this.originalFileNameList = originalFileNameList
    }

    fun setNeedUpdateEphemerisStatus(needUpdate: Boolean) {
        this.isNeedUpdateEphemerisStatus.value = needUpdate
    }

    fun setNeedRefreshAGPSItem(needUpdate: Boolean) {
        this.isNeedRefreshAGPSItem.value = needUpdate
    }

    @Volatile
    var min = 0
        get() = field
        set(value) {
            field = value
        }

    @Volatile
    var max = 0
        get() = field
        set(value) {
            field = value
        }


    private var mDeviceActivityFilesNumber = 0


    /**
     * Posted rather than set, so it can be written from any thread; rapid writes may reach
     * observers only as the last value.
     */
    @Volatile
    var mIsFirmwareMustBeUpgraded: Boolean = false
        set(value) {
            field = value
            mIsFirmwareMustBeUpgradedLiveData.postValue(value)
        }
    @Volatile
    var mIsAppMustBeUpgraded: Boolean = false
        set(value) {
            field = value
            mIsAppMustBeUpgradedLiveData.postValue(value)
        }

    private var mBaseViewModelSet: MutableSet<BaseViewModel>? = mutableSetOf()

    fun setMBaseViewModelSet(value: MutableSet<BaseViewModel>?) {
        mBaseViewModelSet = value
    }

    fun setSyncActivityLog(value: CopyOnWriteArrayList<SyncActivityStepBean>) {
        syncActivityLog = value
    }


    fun setMCurrentFitId(value: Int?) {
        mCurrentFitId = value
    }

    fun setMDeviceActivityFilesNumber(value: Int) {
        mDeviceActivityFilesNumber = value
    }

    fun setMRouteLists(routeLists: List<DeviceRouteInfo>) {
        mRouteLists = routeLists
    }

    fun setMTrainingLists(trainingLists: List<DeviceTrainingInfo>) {
        mTrainingLists = trainingLists
    }

    fun setWatchHomepageSyncProgress(progress: Int) {
        curReadDataProgressLiveData.postValue(progress)
    }

    /**
     * Does nothing when no group ID is cached or a polling thread already exists, so repeated
     * calls never start a second poller.
     */
    fun startGroupTrack() {
        val groupID = LocalCacheManager.getInstance().groupID
        if (groupID.isBlank()) return
        if (groupTrackJob != null) return
        isRunning = true
        groupTrackJob = thread {
            while (isRunning) {
                updateGroupTrackInformation()
                // groupUpdateInterval is in seconds, e.g. 5 gives a 5000 ms pause between server
                // refreshes.
                Thread.sleep(LocalCacheManager.getInstance().groupUpdateInterval * 1000L) // 休眠指定 groupUpdateInterval 秒
            }
        }
    }


    /**
     * deviceConnectStatus is lateinit and read in the first log line, so it must be assigned
     * before this is called.
     */
    fun startLiveTrack() {
        WriteTextToFileUtils.writeTextToFile("实时追踪-> startLiveTrack  isReady = ${manager?.isReady()}, connectStatus = ${deviceConnectStatus.name}")
        LogUtils.d("实时追踪-> startLiveTrack  isReady = ${manager?.isReady()}, connectStatus = ${deviceConnectStatus.name}")

        // Either timer being present means live tracking is already running, so a second call does
        // nothing.
        if (readDeviceStatusTimer != null) return
        if (sendDataTimer != null) return
        // Only one handler of the service may broadcast; a null mIsInLiveTracking on another
        // handler counts as not tracking.
        if (igpService?.getAllBleManagerHandler()?.filter { it != this }?.any { it.mIsInLiveTracking == true } == true) return

        igpService?.startForegroundService(Constants.APP_NAME, igpService?.getString(R.string.you_are_broadcasting)!!, if (Util.isGlobal()) "Tracking" else "实时追踪")

        this.getShareUrl()

        // First status read after 2 s, then every 2 s, on the timer's own thread.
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

        // Uploads every 10 s, starting 10 s after start.
        sendDataTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val identity = UserIdentity()
                    if (identity.liveTrackData != null) {
                        // An exception escaping a TimerTask ends the Timer thread and stops all
                        // later uploads, so failures are only logged here.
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

    fun stopLiveTrack() {
        // Runs on the IO dispatcher because the status update is a network call.
        MainScope().launch(Dispatchers.IO) {
            try {
                // A failed status update is only printed, so stopping never throws to the caller.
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
                // In finally so the local live track cache is cleared whether or not the server
                // update succeeded.
                clearLiveTrackCache()
            }
        }
    }


    /**
     * Synchronized so cancelling does not interleave with other locked access to mActivityLists.
     */
    @Synchronized
    fun stopSyncActivity() {
        LogUtils.d("--------stopSyncActivity  $mActivityLists")
        mActivityLists.forEach { activityBean ->
            when (activityBean.fileStatus) {
                // Only files still waiting are cancelled and reset to NotStart; files in any other
                // state are left as they are.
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
        // False when no device is set, or when its info or function list is null.
        return deviceInfo?.devPbBean?.functionTypeListList?.contains(functionType) == true
    }


    companion object {

        /**
         * Maps each route plan file type to the file extension used for it.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to "gpx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to "tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to "fit"
        )
    }

}
