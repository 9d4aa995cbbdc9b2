/*
 * Backs the main page: it loads home-screen data from the server, runs group live-track actions
 * and talks to connected BLE accessories. Most home sections are cold flows on Dispatchers.IO that
 * first emit a cached copy from AppCacheDiskManager, then the network result, and write a
 * successful result back to that cache, so collectors can see two values. Group and account calls
 * report errors through callbacks, and an HTTP 403 carries the server's own message. Some state is
 * shared between calls: loadDataUidEncrypted must be set before the monthly-target request, and
 * keySwitch is filled by initAdvancedHeartRateData and reused by changeSensorModel.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.bean.PeripheralHr
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.ktx.readAccessoriesSportMode
import com.melnevel.blelib.ktx.writeAccessoriesSportMode
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.database.entities.SportActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.AccountInfo
import com.melnevel.globalapp.core.AccumulatedMileageBean
import com.melnevel.globalapp.core.ChangCityRecentResponse
import com.melnevel.globalapp.core.CreateGroupTrackBean
import com.melnevel.globalapp.core.DelDeviceConnectRequestBean
import com.melnevel.globalapp.core.EditAimsRequestBean
import com.melnevel.globalapp.core.EditDeviceNickNameRequestBean
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.JoinGroupTrackBean
import com.melnevel.globalapp.core.MemberDataStatisticsResponse
import com.melnevel.globalapp.core.MergeAccountRequestBean
import com.melnevel.globalapp.core.MonthlyCyclingTargetInfo
import com.melnevel.globalapp.core.MonthlyCyclingTargetRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.NewFollowerBean
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.core.RoutInfoWrap
import com.melnevel.globalapp.core.SportTypeBean
import com.melnevel.globalapp.core.UnReadMsgNum
import com.melnevel.globalapp.core.UpLevelBean
import com.melnevel.globalapp.core.UpdateUserCityRequestBean
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ConnectHelper
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.helper.SportActivityHelper
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.main.fragment.home.HomeCommunityVmHelper
import com.melnevel.globalapp.main.fragment.home.HomeRecommendVmHelper
import com.melnevel.globalapp.main.fragment.management.SensorModel
import com.melnevel.globalapp.util.IgsNetworkUtils
import com.melnevel.globalapp.util.UnitType
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.concurrent.thread

class MainPageViewModel : BaseViewModel() {
    /**
     * Both helpers use the default synchronized lazy, so each is built once, on first access from
     * any thread.
     */
    val homeRecommendVmHelper: HomeRecommendVmHelper by lazy { HomeRecommendVmHelper()}
    val homeCommunityVmHelper: HomeCommunityVmHelper by lazy { HomeCommunityVmHelper()}
    /**
     * Also exposed through getChangCityLiveData, which returns this same mutable instance.
     */
    val changCityLiveData = MutableLiveData<ChangCityRecentResponse>()
    /**
     * 加载数据的uid
     */
    private var loadDataUidEncrypted = ""

    // 添加BLE状态LiveData
    val bleStatus = MutableLiveData(0)

    // 添加刷新状态LiveData
    private val isRefreshing = MutableLiveData(false)

    //是否显示实时轨迹
    var isShowCancelLiveTrack by mutableStateOf(false)
    /**
     * Compose state read by the UI; flipping these values shows or hides the group-track dialogs.
     */
    var isShowCreateGroupTrackDialog by mutableStateOf(false)
    var isShowCantFindGroupDialog by mutableStateOf(false)

    //更多设备购买地址
    var moreDevicePurchaseUrl = ""

    /**
     * 体育活动帮助类，用于存储运动活动相关功能
     */
    val sportActivityHelper: SportActivityHelper by lazy(LazyThreadSafetyMode.NONE) { SportActivityHelper() }

    /**
     * Starts with no value, so observers get nothing until checkShowMyHealthData succeeds once.
     */
    private val _isShowMyHealthData = MutableLiveData<Boolean>()
    val isShowMyHealthData: LiveData<Boolean> = _isShowMyHealthData

    private val _isShowMyTrainingData = MutableLiveData<Boolean>()
    val isShowMyTrainingData: LiveData<Boolean> = _isShowMyTrainingData
    /**
     * Fills both visibility flags from a single getUserConfig response. On failure the error is
     * only logged, so both LiveData keep their previous value, or stay unset on the first call.
     */
    fun checkShowMyHealthData(){
        viewModelScope.launch {
            runCatching {
                val data = NewApiService.getInstance().getUserConfig()
                LogUtils.d("是否显示我的健康数据展示项-> onSuccess ${data.data.isShowMyHealthData}")
                _isShowMyHealthData.value = data.data.isShowMyHealthData
                _isShowMyTrainingData.value = data.data.isShowMyTrainingData
            }.onFailure { error ->
                LogUtils.d("是否显示我的健康数据展示项-> onFailure $error")
            }
        }
    }


    // 等级跃升状态
    private val _userLevelUpgradeState = MutableStateFlow(
        UpLevelBean(iConsecutiveULevel = 0, bCanLevel = false)
    )
    /**
     * Read-only view of the upgrade state; the initial value (level 0, cannot level) is also what
     * resetUserLevelUpgradeState restores.
     */
    val userLevelUpgradeState: StateFlow<UpLevelBean> = this._userLevelUpgradeState.asStateFlow()
    /**
     * 检查用户升级状态（从ApiService获取）
     */
    fun checkUserLevelUpgrade() {
        // Any failure is swallowed by runCatching, so the state keeps its last value and no error
        // reaches the UI.
        viewModelScope.launch {
            runCatching {
                val response = NewApiService.getInstance().isUpgradeDialogs()
                _userLevelUpgradeState.value = response.data
            }
        }
    }


    /**
     * The request is sent on viewModelScope, and onSuccess receives the response's data string.
     * The callbacks run on the scope's dispatcher, not on a background thread.
     */
    fun createGroup(
        nickName: String,
        latitude: Double,
        longitude: Double,
        direction: Int,
        onSuccess: (String) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                val bean =
                    CreateGroupTrackBean(
                        direction,
                        latitude,
                        longitude,
                        nickName
                    )
                newApiService.createGroupTrack(bean)
            }.onSuccess {
                onSuccess(it.data)
            }.onFailure { error ->
                if (error is IOException) {
                    onFailure(null)
                }
                // A 403 passes the server's message to onFailure. Other HTTP codes and failures
                // with no HTTP reply (unknown host, timeout, refused connection) pass null.
                if (error is HttpException) {
                    // retrofit2.HttpException is not an IOException, so at most one of the two
                    // branches above runs for any error.
                    if (error.code() == 403) {
                        // 处理403 Forbidden错误
                        error.response()?.let { response ->
                            val errorMessage = try {
                                // errorBody().string() consumes the body, so it can be read only
                                // once per response.
                                GsonUtils.fromJson(
                                    response.errorBody()?.string(),
                                    NewCommonResponse::class.java
                                ).message
                            } catch (e: Exception) {
                                // If the error body cannot be parsed, null is passed on.
                                null
                            }
                            onFailure(errorMessage)
                        }
                    } else {
                        onFailure(null)
                    }
                }
            }
        }
    }


    /**
     * Same flow as createGroup, but failures report a numeric code together with a message instead
     * of a nullable message.
     */
    fun joinGroup(
        groupID: String,
        latitude: Double,
        longitude: Double,
        direction: Int,
        onSuccess: () -> Unit,
        onFailure: (code: Int, message: String) -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                val bean =
                    JoinGroupTrackBean(
                        direction,
                        latitude,
                        longitude,
                        groupID
                    )
                newApiService.updateGroupTrack(bean)
            }.onSuccess {
                onSuccess()
            }.onFailure { error ->
                if (error is IOException) {
                    // -1 with an empty message marks failures that carry no server reply (unknown
                    // host, timeout, refused connection, or HTTP codes other than 403).
                    onFailure(-1,"")
                }
                // Only a 403 reaches the parsing block below; every other HTTP code takes the else
                // branch.
                if (error is HttpException) {
                    if (error.code() == 403){
                        // 处理403 Forbidden错误
                        error.response()?.let { response ->
                            var gson: NewCommonResponse? = null
                            // A parse failure is caught here and only printed, so gson stays null
                            // and the call below falls back to its defaults.
                            runCatching {
                                gson = GsonUtils.fromJson(
                                    response.errorBody()
                                        ?.string(),
                                    NewCommonResponse::class.java
                                )
                            }.onFailure {
                                it.printStackTrace()
                            }
                            // When the 403 body cannot be parsed, the caller receives code 0 with
                            // an empty message, which is distinct from the -1 used for other
                            // failures.
                            onFailure(gson?.code ?: 0, gson?.message ?: "" )
                        }
                    }else{
                        onFailure(-1,"")
                    }
                }
            }
        }
    }


    /**
     * 从服务器删除指定的连接设备。
     *
     * 该方法使用视图模型作用域确保在视图模型销毁时协程自动取消。
     *
     * @param indexedBleManagerHandler 要删除的设备管理处理器
     */
    private suspend fun deleteServerConnectionDeviceRequest(
        deviceName: String,
        indexedBleManagerHandler: DeviceBleManagerHandler,
        manufactureData: String,
        address: String
    ) {
        // Errors are caught and only logged, so callers never learn whether the server deletion
        // succeeded.
        runCatching {
            NewApiService.getInstance().delDeviceConnect(
                DelDeviceConnectRequestBean(deviceName = deviceName, manufacturerId = manufactureData, identifier = address)
            )
        }.onSuccess {
            LogUtils.d("删除服务器连接设备 onSuccess $it ${indexedBleManagerHandler.deviceInfo?.deviceName}")
        }.onFailure {
            LogUtils.d("删除服务器连接设备 onFailure $it")
        }
    }

    /** Connects the device unless it is connected already. */
    fun connectIfNotConnection(handler: DeviceBleManagerHandler) {
        // A handler that is already connected is skipped, so no new connect attempt starts for it.
        if (handler.isConnectStatus) return
        // connectAllDevice takes a list, so the single handler is wrapped in a one-element list.
        viewModelScope.launch { ConnectHelper.connectAllDevice(mutableListOf(handler)) }
    }

    /**
     * Does nothing when the handler has no device info. Null name, manufacturer data or address
     * are sent as empty strings.
     */
    fun deleteServerConnectionDevice(indexedBleManagerHandler: DeviceBleManagerHandler) {
        val deviceInfo = indexedBleManagerHandler.getDeviceInfo() ?: return
        val deviceName = deviceInfo.deviceName
        val manufactureData = deviceInfo.manufactureData
        val address = deviceInfo.address
        // The launch returns at once, so the lines below run before the server request has
        // finished.
        viewModelScope.launch {
            deleteServerConnectionDeviceRequest(
                deviceName ?: "",
                indexedBleManagerHandler,
                manufactureData ?: "",
                address ?: ""
            )
        }
        // Re-reads the device info only so the log can compare the captured name with the current
        // one.
        val currentDeviceInfo = indexedBleManagerHandler.getDeviceInfo()
        LogUtils.d("test123---deleteServerConnectionDevice2 deviceName $deviceName, ${currentDeviceInfo?.deviceName}")
    }


    /**
     * 获取未读消息数量
     */
    fun fetchMessage(): Flow<Int> = flow<Int> {
        // 累加通知和消息数
        val unreadMsgNum: UnReadMsgNum = NewApiService.getInstance().getMsgNum().data
        // The badge count is the sum of both counters, for example 3 notices and 2 messages emit
        // 5. A failed request throws to the collector, since nothing here catches it.
        emit(unreadMsgNum.notice + unreadMsgNum.message)
    }.flowOn(Dispatchers.IO)


    /**
     * 获取用户信息
     */
    fun getUserInformation(): Flow<Result<UserInformation?>> = flow<Result<UserInformation?>> {
        // All emitting is delegated to collectUserInformation, which runs inside this flow's
        // collector scope on the IO dispatcher.
        collectUserInformation()
    }.flowOn(Dispatchers.IO)


    /**
     * 获取未读消息数量
     * @return Result<UnReadMsgNum>
     */
    suspend fun getTheNumberOfUnreadMessages() = Result.runCatching {
        // Any exception from the request becomes a failed Result instead of propagating, and a
        // successful Result can still hold a null body value.
        withContext(Dispatchers.IO) {
            val unreadMsgNum: UnReadMsgNum? = NewApiService.getInstance().getMsgNum().data
            unreadMsgNum
        }
    }


    /**
     * 获取月度骑行目标信息
     * 先获取缓存数据，再请求API数据，自动处理缓存
     *
     * @return Flow<MonthlyCyclingTargetInfo> 返回月度骑行目标信息Flow
     */
    fun getHomeMonthlyCyclingTarget(monthTime: String): Flow<MonthlyCyclingTargetInfo> = flow {
        // 获取缓存数据并立即emit
        val cacheResult = AppCacheDiskManager.getInstance().getMainHomeMonthlyCyclingProgress()
        // A cache read that failed or yielded null emits nothing, and the flow goes straight on to
        // the network request.
        val cacheData = if (cacheResult.isFailure) null else cacheResult.getOrNull()
        cacheData?.let {
            LogUtils.d("---cacheData = $it")
            emit(it)
        }

        // 网络请求并处理结果
        runCatching {
            NewApiService.getInstance().getMonthlyCyclingTargetSuspend(
                MonthlyCyclingTargetRequestBean(getLoadDataUidEncrypted(), monthTime)
            ).data
        }.onSuccess { apiData ->
            val targetDistance = if (apiData.targetDistance <= 0.0) {
                // 目标为0时告知后端，并将显示目标距离设为500KM (500000米)
                editAims(getLoadDataUidEncrypted(), monthTime)
                // The backend is told the default of 500 (kilometres, matching the 500000-metre
                // display value below). Errors are discarded by runCatching.
                runCatching {
                    val bean = EditAimsRequestBean(getLoadDataUidEncrypted(), monthTime, 500.0)
                    NewApiService.getInstance().editAimsSuspend(bean)
                }
                // Any target of zero or below, negative values included, is replaced before
                // emitting, so collectors never see a non-positive target from this path.
                500000.0
            } else {
                apiData.targetDistance
            }
            // The corrected distance is written into the response object, so the emitted value and
            // the cached copy both carry it.
            apiData.targetDistance = targetDistance
            // emit数据并保存到缓存
            emit(apiData)
            // Caching happens after emit, so it runs only once the collector has taken the value.
            // A network failure emits nothing and leaves the old cache as it was.
            AppCacheDiskManager.getInstance().putMainHomeMonthlyCyclingProgress(apiData)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取累计里程
     * 先获取缓存数据，再请求API数据，自动处理缓存
     *
     * @return Flow<Result<Double>> 返回累计里程结果Flow
     */
    fun getAnnualMileage(): Flow<Result<Double>> = flow {
        // 获取缓存数据并立即emit
        val cacheResult = AppCacheDiskManager.getInstance().getAnnualMileage()
        // The cache holds the mileage as a string, and a value that does not parse emits a failed
        // Result instead of throwing.
        val cacheData = if (cacheResult.isSuccess) cacheResult.getOrNull() else null
        cacheData?.let { 
            emit(runCatching { it.toDouble() })
        }

        // 网络请求
        val apiRequest: Result<Double> = runCatching {
            val apiService = NewApiService.getInstance()
            // Builds a zero-padded year-month-day string; DecimalFormat("00") turns month 3 into
            // "03" and day 9 into "09".
            val _tokenTimeStr =
                DateUtils.getYear().toString() + "-" + DecimalFormat("00").format(DateUtils.getMonth()) + "-" + DecimalFormat("00").format(DateUtils.getDay())
            val mTargetStr = _tokenTimeStr
            // The last argument selects the unit: 0 when the length unit is metric, 1 otherwise.
            val response: MemberDataStatisticsResponse =
                apiService.requestMemberDataStatistics(
                    mTargetStr,
                    2,
                    if (mUnitTypeLength == UnitType.Metric) 0 else 1
                )
            // A missing total distance becomes 0.0, so a successful response always yields a
            // number.
            response.data.totalMember.totalDistance ?: 0.0
        }

        // emit网络请求结果
        emit(apiRequest)

        // 如果网络请求成功，自动保存到缓存
        if (apiRequest.isSuccess) {
            AppCacheDiskManager.getInstance().putAnnualMileage(apiRequest.getOrNull().toString())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取首页轮播广告
     * 先获取缓存数据，再请求API数据，自动处理缓存
     *
     * @return Flow<Result<HomeBannerResponse>> 返回首页轮播广告结果Flow
     */
    fun getHomeBanner(): Flow<Result<HomeBannerResponse>> = flow {
        // 获取缓存数据并立即emit
        val cachedFlow = AppCacheDiskManager.getInstance().getMainHomeBanner()
        // A missing or failed cache read skips the first emission, so collectors may receive only
        // the network result.
        val cachedData: HomeBannerResponse? = if(cachedFlow.isFailure) null else cachedFlow.getOrNull()
        cachedData?.let { cachedBanner ->
            emit(Result.success(cachedBanner))
        }

        // 网络请求
        val lat : Double = LocalCacheManager.getInstance().getUserLat().toDouble()
        val lng : Double = LocalCacheManager.getInstance().getUserLng().toDouble()
        val apiRequest = runCatching {
            // The location comes from LocalCacheManager and is sent with the "Home" placement
            // name.
            val response = newApiService.getHomeBanner(lat, lng, "Home")
            response.data
        }

        // emit网络请求结果
        emit(apiRequest)

        // 如果网络请求成功，自动保存到缓存
        if (apiRequest.isSuccess) {
            // The success check above ensures a Result is present before the !! reads its value.
            AppCacheDiskManager.getInstance().putMainHomeBanner(apiRequest.getOrNull()!!)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户最近的骑行记录
     *
     * @return 包含最近骑行记录结果的Flow
     */
    fun getHomeRecentActivities(): Flow<Result<List<RecentActivityBean>>> = flow {
        // 无网络时先读取本地数据库中的活动记录
        if (!IgsNetworkUtils.isAvailable()) {
            // Offline path: the user's locally stored activities are mapped into the same bean
            // type the server returns.
            val sportsDao = AppDatabase.sportActivityDao
            val sportsActList =
                sportsDao.getAllActivitiesForUser(mUserIdentity.getUserId().toLong())
            // Null fields get defaults: a missing rideId becomes -1, numeric stats become 0.0, and
            // a missing startTime becomes 0 ms formatted in the device's local time zone.
            val resultList = sportsActList.map { sportsAct: SportActivity ->
                RecentActivityBean(
                    sportsAct.rideId?.toInt() ?: -1,
                    sportsAct.title ?: "",
                    TimeUtils.millis2String(
                        sportsAct.startTime ?: 0L,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    ),
                    sportsAct.distance?.toDouble() ?: 0.0,
                    sportsAct.totalMovingTime?.toDouble() ?: 0.0,
                    sportsAct.avgSpeed?.toDouble() ?: 0.0,
                    null,
                    1,
                    sportsAct.exerciseType ?: 0,
                    null,
                    false,
                    sportsAct.avgPace,
                    sportsAct.calorie,
                    sportsAct.avgHrm,
                    null,
                    null,
                    sportsAct.fileId
                )
            }
            // An empty local list does not end the flow. It falls through to the cache and the
            // network attempt, so the collector still receives a result.
            if (resultList.isNotEmpty()) {
                emit(Result.success(resultList))
                // Returning here skips the cache and the network, so only one value is emitted
                // when offline data exists.
                return@flow
            }
        }

        // 获取缓存数据并立即emit
        val mainHomeActivities =
            AppCacheDiskManager.getInstance().getMainHomeActivities()
        // A failed cache read is treated as no cache, so the first emission is skipped.
        val list =
            if (mainHomeActivities.isFailure) null else mainHomeActivities.getOrNull()
        if (list != null) {
            emit(Result.success(list))
        }

        // 网络请求
        val apiRequest = runCatching {
            val instance = NewApiService.getInstance()
            val recentActivitySuspend = instance.getRecentActivitySuspend()
            recentActivitySuspend.data
        }
        emit(apiRequest)

        // 如果网络请求成功，自动保存到缓存
        if (apiRequest.isSuccess) {
            // Stored as a MutableList copy, the form putMainHomeActivities accepts.
            AppCacheDiskManager.getInstance().putMainHomeActivities(apiRequest.getOrNull()!!.toMutableList())
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 获取用户最近的训练记录
     *
     * @return 包含最近训练记录结果的Flow
     */
    fun getHomeRecentTraining(): Flow<Result<List<RecentTrainingBean>>> = flow<Result<List<RecentTrainingBean>>> {
        // 获取缓存数据并立即emit
        AppCacheDiskManager.getInstance().getMainHomeTrain().getOrNull()?.let { emit(Result.success(it)) }

        // 网络请求
        val apiRequest = runCatching { NewApiService.getInstance().getRecentTrainingSuspend().data }
        // The network Result is emitted whether it succeeded or failed, so the UI can keep showing
        // cached data after a failure.
        emit(apiRequest)

        // 如果网络请求成功，自动保存到缓存
        apiRequest.getOrNull()?.let { AppCacheDiskManager.getInstance().putMainHomeTrain(it.toMutableList()) }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取推荐路线列表
     * @param latitude 纬度
     * @param longitude 经度
     * @return Flow<RoutInfoWrap> 返回推荐路线列表Flow
     */
    fun getHomeRecommendRoutesList(
        latitude: Double? = null,
        longitude: Double? = null,
    ): Flow<RoutInfoWrap> = flow {
        // Without a known user location, the endpoint that takes no coordinates is used.
        val response = if (LocalCacheManager.getInstance().isNotObtainedUserLocation) {
            // Both branches request page 1 only. Errors are not caught, so they reach the
            // collector.
            NewApiService.getInstance().getIsFollowedWithoutLatLng(pageIndex = 1)
        } else {
            NewApiService.getInstance().getRouteFollowed(latitude, longitude, pageIndex = 1)
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * 获取账号列表
     *
     * @return 账号列表，失败时返回null
     */
    suspend fun getIGSAccountList(): List<AccountInfo>? {
        var result: List<AccountInfo>? = null
        try {
            // Uses the raw Retrofit Response, so an error status gives a null or absent body
            // instead of an exception.
            val response = newApiService.getAccountList()
            result = response.body()?.data
        } catch (e: Exception) {
        }
        // Null covers both a thrown exception and a response without a body.
        return result
    }

    // 城市时间gap
    val cityTimeGap : Long = 30 * 24 * 60 * 60 * 1000L

    /**
     * Emission is delegated entirely to calibratePersonalCityInformation, which runs in this
     * flow's collector scope. The flow is cold, so nothing happens until it is collected.
     */
    suspend fun personalCityInformationCalibration() : Flow<ChangCityRecentResponse?> = flow<ChangCityRecentResponse?> {
        calibratePersonalCityInformation()
    }


    /**
     * Errors of any Throwable type are caught and logged, so callers cannot tell whether the city
     * was updated.
     */
    suspend fun updateUserCity(cityName: String) {
        LogUtils.d("personalCityInformationCalibration() called")
        try {
            NewApiService.getInstance()
                .updateUserCity(
                    UpdateUserCityRequestBean(cityName)
                ).data.apply {
                    LogUtils.d("personalCityInformationCalibration-> onSuccess $this")
                }
        } catch (e: Throwable) {
            LogUtils.d("personalCityInformationCalibration-> onFailure $e")
        }

    }

    /**
     * 编辑目标接口
     *
     * @param memberId 用户ID
     * @param date 日期
     * @param aims 目标距离
     */
    private fun editAims(memberId: String, date: String, aims: Double = 500.0) {
        // Runs the blocking execute() on a new raw thread, outside viewModelScope, so the request
        // is not cancelled when the ViewModel is cleared.
        thread {
            try {
                val bean = EditAimsRequestBean(memberId, date, aims)
                newApiService.editAims(bean).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 是否有新的关注者
     */
    fun getIsHaveNewFollower(memberId: String, isClear: Boolean = false): LiveData<NewFollowerBean> {
        // A fresh LiveData is created on each call, starting with a null value. A failed request
        // leaves it null, because runCatching swallows the error.
        val liveData: MutableLiveData<NewFollowerBean> = MutableLiveData<NewFollowerBean>(null)
        thread {
            runCatching {
                val newFollower = newApiService.getNewFollower(memberId, isClear).execute()
                // postValue is required because this runs on a background thread; setValue would
                // throw off the main thread.
                liveData.postValue(newFollower.body())
            }
        }
        return liveData
    }


    /**
     * 获取更多设备购买地址
     *
     */
    fun loadMoreDevicePurchaseUrl(){
        // On failure the previous URL (empty by default) stays in place.
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().getDefaultConfigSuspend(12).data
            }.onSuccess {
                moreDevicePurchaseUrl = it
            }
        }
    }

    /**
     * 是否启用旧版我的页面
     *
     */
    var isOldMyFragmentEnable: Boolean = false
        get() = LocalCacheManager.getInstance().getOldMyPageEnable()
        set(value) {
            // The getter never reads the backing field. It always returns the persisted value, so
            // this assignment only matters through the setOldMyPageEnable call below.
            field = value
            LocalCacheManager.getInstance().setOldMyPageEnable(value)
        }

    /**
     * 他人数据加载
     */
    fun getLoadDataUidEncrypted(): String {
        // Empty until setLoadDataUidEncrypted is called, and the monthly-target requests send
        // whatever value is held at that point.
        return loadDataUidEncrypted
    }

    fun setLoadDataUidEncrypted(value: String) {
        loadDataUidEncrypted = value
    }

    /**
     * A hand-written equivalent of a data class: the componentN functions allow destructuring, as
     * in val (url, image) = ad.
     */
    class AdUrl(
        val url: String,
        val image: String
    ) {
        operator fun component1(): String {
            return url
        }

        operator fun component2(): String {
            return image
        }

        fun copy(url: String = this.url, image: String = this.image): AdUrl {
            return AdUrl(url, image)
        }

        override fun toString(): String {
            return "AdUrl(url=" + url + ", image=" + image + ")"
        }

        /**
         * Combines the fields with factor 31, giving url.hashCode() * 31 + image.hashCode(), which
         * matches equals comparing both fields.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = result * 31 + image.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdUrl) return false

            if (url != other.url) return false
            if (image != other.image) return false

            return true
        }
    }

    /**
     * Same pattern as AdUrl. The slideshow list takes part in equality through the list's own
     * equals, element by element.
     */
    class AdData(
        val isShow: Boolean,
        val slideshow: List<AdUrl>
    ) {
        operator fun component1(): Boolean {
            return isShow
        }

        operator fun component2(): List<AdUrl> {
            return slideshow
        }

        fun copy(isShow: Boolean = this.isShow, slideshow: List<AdUrl> = this.slideshow): AdData {
            return AdData(isShow, slideshow)
        }

        override fun toString(): String {
            return "AdData(isShow=" + isShow + ", slideshow=" + slideshow + ")"
        }

        /**
         * isShow counts as 1 or 0 before being combined with the list's hash.
         */
        override fun hashCode(): Int {
            var result = if (isShow) 1 else 0
            result = result * 31 + slideshow.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdData) return false

            if (isShow != other.isShow) return false
            if (slideshow != other.slideshow) return false

            return true
        }
    }

    @Deprecated("废弃")
    class AdDataResponse(
        val code: Int,
        val message: String,
        val data: AdData
    ) {
        operator fun component1(): Int {
            return code
        }

        operator fun component2(): String {
            return message
        }

        operator fun component3(): AdData {
            return data
        }

        fun copy(code: Int = this.code, message: String = this.message, data: AdData = this.data): AdDataResponse {
            return AdDataResponse(code, message, data)
        }

        override fun toString(): String {
            return "AdDataResponse(code=" + code + ", message=" + message + ", data=" + data + ")"
        }

        /**
         * The hash starts from code itself, then folds in message and data with factor 31, in the
         * same order equals checks them.
         */
        override fun hashCode(): Int {
            var result = code
            result = result * 31 + message.hashCode()
            result = result * 31 + data.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdDataResponse) return false

            if (code != other.code) return false
            if (message != other.message) return false
            if (data != other.data) return false

            return true
        }
    }





    /**
     * Plain field with no backing state: the accessor functions below only read and write it.
     */
    var currSportType: SportTypeBean? = null
    @JvmName("currSportTypeOf")
    fun getCurrSportType(): SportTypeBean? {
        return currSportType
    }

    @JvmName("currSportTypeTo")
    fun  setCurrSportType(sportType: SportTypeBean?) {
        currSportType = sportType
    }

    /**
     * Any failure, and a missing data field, comes back as null.
     */
    suspend fun requestSportTypeList() : List<SportTypeBean>?{
        return runCatching {
            //请求运动列表
            val data = NewApiService.getInstance().getSportTypeList()
            data.data
        }.getOrNull()
    }


    /**
     * Holds the accessory's key-switch flag as last read by initAdvancedHeartRateData, so
     * changeSensorModel writes it back unchanged. It stays false until a read succeeds.
     */
    private var keySwitch: Boolean = false

    /**
     * Compose state, so the UI recomposes when a read or a successful write changes the mode.
     */
    var sensorModel by mutableStateOf(SensorModel.Common)

    /**
     * Maps each SensorModel one-to-one onto a heart-rate sport mode. The when is exhaustive, with
     * no else branch.
     */
    suspend fun changeSensorModel(model: SensorModel) {
        val type = when (model) {
            SensorModel.Common -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT
            SensorModel.Running -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_RUN
            SensorModel.Cycling -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_BIKE
            SensorModel.Workout -> PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_FITNESS
        }

        // The write carries the cached keySwitch along with the new mode, so the accessory's key
        // setting is not reset by a mode change.
        val sportConfig = PeripheralHr.peripheral_hr_data_sport_mode.newBuilder()
            .setKeySwitch(keySwitch)
            .setMode(type)
            .build()

        // sensorModel changes only when the write completes without throwing. A null handler or
        // manager also counts as success, because the safe calls yield null without an exception.
        runCatching {
            currBleManagerHandler?.getManager()?.writeAccessoriesSportMode(sportConfig)?.await()
        }.onSuccess {
            sensorModel = model
        }
    }

    /**
     * A failed read, or a missing handler, leaves both sensorModel and keySwitch unchanged.
     */
    suspend fun initAdvancedHeartRateData() {
        val readAccessoriesSportMode = runCatching {
            currBleManagerHandler?.getManager()?.readAccessoriesSportMode()?.await()?.message
        }.getOrNull()
        readAccessoriesSportMode?.let {
            // Any mode outside the four known values falls back to Common.
            sensorModel = when (it.sportMode.mode) {
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_DEFAULT -> SensorModel.Common
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_RUN -> SensorModel.Running
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_BIKE -> SensorModel.Cycling
                PeripheralHr.PERIPHERAL_HR_SPORT_MODE_TYPE.PHSM_FITNESS -> SensorModel.Workout
                else -> SensorModel.Common
            }
            // Cached here so later changeSensorModel writes keep the accessory's current key
            // setting.
            keySwitch = it.sportMode.keySwitch
        }

    }

    /**
     * retry(0) means a failed read is not retried. Failures and a missing manager or delegate both
     * return null.
     */
    suspend fun readCurrentLightMode(
        deviceBleManagerHandler: DeviceBleManagerHandler
    ): PeripheralLight.PERIPHERAL_LIGHT_MODE? {
        val result = runCatching {
            deviceBleManagerHandler.getManager()?.accessoriesLightDelegate?.readCurrentLightMode()?.retry(0)?.await()
        }.getOrNull()

        return result
    }

    suspend fun readLightRemainingTime(
        deviceBleManagerHandler: DeviceBleManagerHandler
    ): Long? {
        val result = runCatching {
            deviceBleManagerHandler.getManager()?.accessoriesLightDelegate?.readLightRemainingTime()?.retry(0)?.await()
        }.onSuccess {
            LogUtils.d("读取可用时间 $it")
        }.onFailure {
            LogUtils.d("读取可用时间 $it")
        }.getOrNull()
        // A reading of -1 is returned as null, the same as a failed read, so callers need to check
        // for null only.
        return if (result == -1L) null else result
    }


    /**
     * 获取活动分页列表
     * @param page 页码
     */
    fun requestActiveListData(page: Int): Flow<List<MyActivityBean>> =
        flow<List<MyActivityBean>> {
            // All emission is delegated to emitActiveList, which receives the page and this
            // ViewModel.
            emitActiveList(page, this@MainPageViewModel)
        }.flowOn(Dispatchers.IO)


    /**
     * 请求累计里程接口
     * @return
     */
    fun requestTotalMileage(): Flow<AccumulatedMileageBean> {
        return flow {
            // Online results come from the server, and network errors propagate to the collector.
            // Offline, the total is built from local activities.
            if (IgsNetworkUtils.isAvailable()) {
                val data = NewApiService.getInstance().getTotalDistance().data
                emit(data)
            } else {
                // The local path fills only the overall distance; runTotalDistance is set to null.
                val totalDistance = sportActivityHelper.getMyActivityTotalDistance(mUserIdentity.getUserId())
                val accumulatedMileageBean = AccumulatedMileageBean(
                    totalDistance.toDouble(), runTotalDistance = null
                )
                emit(accumulatedMileageBean)
            }

        }.flowOn(Dispatchers.IO)
    }


    /**
     * 更新设备昵称到服务器
     * 通过调用API接口将新的设备昵称保存到服务器，并更新本地设备信息中的昵称
     *
     * @param nickName 新的设备昵称
     */
    suspend fun saveDeviceNicknameToServer(nickName: String, deviceBleManagerHandler: DeviceBleManagerHandler) {
        // The request sends the nickname with the device's manufacturer data and name, and missing
        // values become empty strings.
        runCatching {
            NewApiService.getInstance().editDeviceNickName(
                EditDeviceNickNameRequestBean(
                    nickName,
                    deviceBleManagerHandler.getDeviceInfo()?.manufactureData.orEmpty(),
                    deviceBleManagerHandler.getDeviceInfo()?.deviceName.orEmpty(),
                )
            )
        }.onSuccess { responseResult ->
            // 上传成功
            deviceBleManagerHandler.getDeviceInfo()?.deviceNickname = nickName
            // 上传成功后刷新本地设备信息缓存
            igpDeviceService?.refreshDeviceInfoListLocalCache()

            // The log re-reads the nickname to confirm the local device info was updated.
            LogUtils.d(
                "保存昵称到服务器 $responseResult" +
                    "  nickName = $nickName ，" +
                    " ${deviceBleManagerHandler.getDeviceInfo()?.deviceNickname}"
            )
        }.onFailure { error ->
            LogUtils.d("保存昵称到服务器 $error")
            // Rethrown after logging, so the caller's coroutine must handle the failure.
            throw error
        }
    }


    fun syncActivity(needSyncActivityList : List<ActivityListBean>) {
        // Does nothing when the device service or its main handler is null.
        igpDeviceService?.getMainBleManagerHandler()?.apply {
            syncNotUploadedActivityFitFile(needSyncActivityList)
        }
    }

    @JvmName("changCityLiveDataOf")
    fun getChangCityLiveData(): MutableLiveData<ChangCityRecentResponse> {
        return changCityLiveData
    }

    /**
     * 30 * 24 * 60 * 60 * 1000L is 2,592,000,000 ms, which is 30 days. The last factor is a Long,
     * so the product does not overflow Int.
     */
    @JvmName("cityTimeGapOf")
    fun getCityTimeGap(): Long {
        return cityTimeGap
    }

    // 添加BLE状态获取方法
    @JvmName("bleStatusOf")
    fun getBleStatus(): MutableLiveData<Int> {
        return bleStatus
    }

    // 获取当前BLE状态
    fun getCurrBleStatus(): Int? {
        // Null only if bleStatus was later set to null, because it is created with the value 0.
        return bleStatus.value
    }

    // 添加刷新状态获取方法
    fun isRefreshing(): MutableLiveData<Boolean> {
        return isRefreshing
    }

    // 重置等级跃升状态
    fun resetUserLevelUpgradeState() {
         // Restores the same value the state flow started with.
         _userLevelUpgradeState.value = UpLevelBean(
            iConsecutiveULevel = 0,
            bCanLevel = false
        )
    }

    // Merge accounts function
    suspend fun mergeAccount(
        mainMemberId: Int,
        subMemberIds: List<Int>,
        fail:(String) -> Unit
    ) : Boolean?{
        // isRequesting is set to true before the call and cleared in finally, so every exit path,
        // including exceptions, turns it back to false.
        try {
            isRequesting.postValue(true)
            val mergeAccountResponse = NewApiService.create().mergeAccount(
                MergeAccountRequestBean(
                    mainMemberId,
                    subMemberIds,
                )
            )

            // On success the result is the body's data, which can itself be null.
            if (mergeAccountResponse.isSuccessful) {
                return mergeAccountResponse.body()?.data
            } else {
                // Handle different error response codes
                if (mergeAccountResponse.code() == 403) {
                    // A 403 body is parsed with Gson to pass the server's message to fail. If
                    // parsing throws, the catch below returns null without calling fail.
                    val gson = Gson()
                    val errorBody = mergeAccountResponse.errorBody()?.string()
                    val errorResponse = gson.fromJson(errorBody, NewCommonResponse::class.java)
                    fail.invoke(errorResponse.message)
                } else {
                    // Any other non-success code gets a generic localized message instead of
                    // server text.
                    fail.invoke(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions return null without invoking fail, so the caller must treat null as
            // failure on its own.
            return null
        } finally {
            isRequesting.postValue(false)
        }
    }
}
