package com.melnevel.globalapp.devicemodule.service

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RecommendDevice
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.manager.LightManager
import com.melnevel.globalapp.devicemodule.service.usecase.GetBatteryLevelUseCase
import com.melnevel.globalapp.devicemodule.service.watch.WatchManagerHelper
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeviceBleManagerHandler {
    companion object {
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String>
    }

    var igpService: IGPDeviceService? = null
    var manager: IGPDeviceManager? = null
    var mDeviceActivityFilesNumber = 0
    private var userDetailsInfo: UserDetailsInfo? = null
    @Volatile var firmwareCode = 0
    @Volatile var max = 8
    @Volatile var min = 0
    var mBaseViewModelSet: Set<BaseViewModel>? = null

    @Volatile var rideModel: Config.mode_msg? = null

    @Volatile private var deviceInfo: ScannedDevice? = null

    var mCurrentFitId: Int? = null
    var mIsInLiveTracking: Boolean? = null
    @Volatile var mIsFirmwareMustBeUpgraded = false
    @Volatile var mIsAppMustBeUpgraded = false
    var mNeedPopupPrompt = false

    val watchManagerHelper: WatchManagerHelper by lazy { WatchManagerHelper(this) }
    val lightManager: LightManager by lazy { LightManager(this) }
    /**
     * Copy-on-write lists can be iterated while other threads append steps, without
     * ConcurrentModificationException.
     */
    var getActivityListLog: CopyOnWriteArrayList<SyncActivityStepBean> = CopyOnWriteArrayList()
    var syncActivityLog: CopyOnWriteArrayList<SyncActivityStepBean> = CopyOnWriteArrayList()
    /**
     * MainScope runs launched work on the main dispatcher.
     */
    var handlerMainScope: CoroutineScope = MainScope()
    val getBatteryLevelUseCase: GetBatteryLevelUseCase by lazy { GetBatteryLevelUseCase(this) }
    var firstAutoGetActivityListStatus: TransmissionStatus? = null
    val firstAutoGetActivityListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy { MutableLiveData<TransmissionStatus>() }
    val firstAutoGetRoutePlanListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy { MutableLiveData<TransmissionStatus>() }
    val firstAutoGetTrainingListStatusLiveData: MutableLiveData<TransmissionStatus> by lazy { MutableLiveData<TransmissionStatus>() }
    private val _firmwareNeedUpdate = MutableLiveData<Boolean>()
    val firmwareNeedUpdate: LiveData<Boolean> get() = _firmwareNeedUpdate
    val mIsFirmwareMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mIsAppMustBeUpgradedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val firmwareCodeLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    var popupPairingBoxLiveData: MutableLiveData<String> = MutableLiveData()
    val syncStatusLiveData: MutableLiveData<TransmissionStatus> = MutableLiveData()
    val mActivityLists: MutableList<ActivityListBean> = mutableListOf()
    val showActiveFileDeletionPromptBoxLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mRouteLists: List<DeviceRouteInfo> = emptyList()
    var mTrainingLists: List<DeviceTrainingInfo> = emptyList()
    var rideModelState: Config.mode_msg? by mutableStateOf(null)
    val itemChangeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var fileNameList: List<String> = emptyList()
    var originalFileNameList: List<String> = emptyList()
    val mLiveTrackInformation: LiveTrackInformationData = LiveTrackInformationData()
    var groupTrackInformation: GroupTrackTeamBean? by mutableStateOf(null)
    val recommendDeviceList: StateFlow<List<RecommendDevice>> = MutableStateFlow(emptyList())

    /**
     * The key is per device address. With no device, the template produces "is_auto_sync_null", so
     * that setting is shared by all unknown devices.
     */
    val key_is_auto_sync: String get() = "is_auto_sync_${deviceInfo?.address}"

    /**
     * A null manager counts as success with null, which clears both the mode list and the current
     * mode. A failed read leaves the previous values in place.
     */
    suspend fun getRideModel() {
        // 获取骑行模式
        runCatching { manager?.readAllRidingMode()?.await() }
            .onSuccess {
                allRideModelState = it
                // The current mode is the first one whose inuse is 1, or null when none is marked
                // in use.
                val m = allRideModelState?.find { m -> m.inuse == 1 }
                rideModel = m
                LogUtils.d("获取全部骑行模式  allRideModelState = $allRideModelState")
            }
    }

    /**
     * Only a successful fetch is cached. A failed request or a missing body (the !! throws inside
     * runCatching) yields null, so the next call asks the server again.
     */
    suspend fun getUserDetailsInfo() = userDetailsInfo ?: runCatching {
        val apiService = NewApiService.create()
        val resp = apiService.getMemberIntervalInfo()
        resp.body()?.data!!
    }.getOrNull().also { userDetailsInfo = it }

    /** 从本地缓存读取轮径并同步到设备 */
    fun getWheelSize(): Int = deviceInfo?.address?.let { addr ->
        val wheelSize = LocalCacheManager.getInstance().getWheelSize(addr)
        // Each call with a known address stores the cached wheel size and sends it to the device
        // again.
        wheelSize.also { wheelSizeState = it; manager?.setWheelSize(it)
            LogUtils.d("SPD设备 获取轮径  wheelSize = $it")
        }
    } ?: wheelSizeState

    /**
     * Group tracking is judged only by a non-blank cached group ID, not by anything the device
     * reports.
     */
    fun haveGroupTrackInformation(): Boolean =
        LocalCacheManager.getInstance().groupID.isNotBlank()
}
