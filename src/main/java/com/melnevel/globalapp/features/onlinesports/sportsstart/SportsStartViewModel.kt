/*
 * Runs one live sports session on the map screen. createSports inserts a session row, keeps its
 * key, and clears the in-memory points. addSportsRecord, pauseSports, continueSports and
 * stopSports then change the current entity in StateFlows the UI observes and write the same
 * change through the repository. Until createSports sets both the key and the entity, those
 * methods do nothing. Compose state fields hold touch, lock, signal, mileage and countdown values
 * for the screen. The class also runs camera permission and image cropping before sharing, and
 * builds flows that upload the current session or a stored one.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.Manifest
import android.app.Activity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AccumulatedMileageBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.features.onlinesports.bean.OnlineShareBean
import com.melnevel.globalapp.features.onlinesports.helper.GroupRidingHelper
import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService
import com.melnevel.globalapp.features.onlinesports.service.LocationServiceManager
import com.melnevel.globalapp.features.onlinesports.share.OnlineShareActivity
import com.melnevel.globalapp.features.onlinesports.sportsstart.repository.OnlineSportsRepository
import com.melnevel.globalapp.features.onlinesports.sportsstart.usecase.UploadOnlineActivityUseCase
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Screen flags are Compose state so the UI recomposes on change. Session data goes through
 * StateFlows so coroutines can collect it.
 */
class SportsStartViewModel : BaseViewModel() {

    /**
     * Every session and point read or write goes through this one repository instance, including
     * the uploads.
     */
    private val onlineSportsRepository = OnlineSportsRepository()
    /**
     * Resolved lazily, so the singleton is first fetched when locationService or groupRidingHelper
     * is read.
     */
    private val locationServiceManager by lazy { LocationServiceManager.instance }

    /**
     * Re-read on every access rather than cached, so it can be null. groupRidingHelper passes that
     * null on.
     */
    private val locationService: LocationForegroundService?
        get() = locationServiceManager.getLocationService()

    //地图是否正在触摸
    var isMapTouching by mutableStateOf(false)

    //长按状态
    var isLongPress by mutableStateOf(false)

    //地图触摸时间
    var mapTouchTime by mutableStateOf(0L)

    //信号强度
    var signalStrengthState by mutableStateOf(0)

    //总里程
    var totalMileageState by mutableStateOf(0.0)

    //屏幕锁定控制
    var screenLockState by mutableStateOf(false)

    //语音提醒
    var gpsVoiceTip by mutableStateOf(0L)

    //暂停倒计时
    var countdownText by mutableStateOf("")

    //运动结束标识
    var isFinishFlag = false

    /**
     * Read by pauseText as the epoch millisecond when the current auto pause began.
     */
    var pauseTimeFlag = 0L
    var reStartTimeFlag = 0L
    var reStartTotalMovingTimeFlag = 0L

    var isVoiceGpsFlag = false

    //每公里提醒
    var audioKmRemind = mutableMapOf(
        1 to false,
        5 to false,
        10 to false,
        20 to false,
        30 to false,
        40 to false,
        50 to false,
        60 to false,
        70 to false,
        80 to false,
        90 to false,
        100 to false,
        150 to false,
        200 to false,
    )

    /**
     * Null until createSports runs. Its sportStatus is an OnlineState ordinal, and every state
     * change replaces it with a copy rather than mutating it.
     */
    private val _currentSportsState = MutableStateFlow<OnlineSportsDataEntity?>(null)
    val currentSportsState = _currentSportsState.asStateFlow()

    //当前点位点
    private val _currentSportsRecordState =
        MutableStateFlow<List<OnlineSportsRecordEntity>>(emptyList())
    /**
     * Grows by one point per accepted addSportsRecord and is reset to empty by createSports.
     * uploadFitFile sends exactly this list.
     */
    val currentSportsRecordState = _currentSportsRecordState.asStateFlow()

    /**
     * Guard for every mutating method: while it is null, points and status changes are dropped
     * silently.
     */
    private var currSportsPrimaryKey: Long? = null

    /**
     * Returns null when no session exists, so each isOnline check below is false before
     * createSports.
     */
    fun getCurrentSportsState(): OnlineState? =
        _currentSportsState.value?.let { OnlineState.fromValue(it.sportStatus) }

    val groupRidingHelper: GroupRidingHelper?
        get() = locationService?.groupRidingHelper

    /**
     * Fetches the lifetime mileage once at construction. Failures are swallowed inside
     * requestTotalMileage.
     */
    init {
        viewModelScope.launch {
            requestTotalMileage()
        }
    }

    fun isOnlineAutoPause(): Boolean {
        return getCurrentSportsState() == OnlineState.AUTO_PAUSE
    }

    /**
     * Judges a stored point by its own status rather than the session's, so both manual and auto
     * pause count.
     */
    fun isOnlineLocationsPause(point: OnlineSportsRecordEntity): Boolean {
        return point.sportStatus == OnlineState.PAUSE.ordinal || point.sportStatus == OnlineState.AUTO_PAUSE.ordinal
    }

    fun isOnlinePause(): Boolean {
        return getCurrentSportsState() == OnlineState.PAUSE || getCurrentSportsState() == OnlineState.AUTO_PAUSE
    }

    fun isOnlineStart(): Boolean {
        return getCurrentSportsState() == OnlineState.START
    }

    /**
     * The 20 percent is taken of the smaller value. For 100 and 118, the difference 18 is within
     * 20, so true; for 100 and 125, 25 exceeds 20, so false. With 0 and any other value the
     * threshold is 0, so only equal values pass.
     */
    fun isTimeDifferenceWithin20Percent(time1: Float, time2: Float): Boolean {
        val difference = abs(time1 - time2) // 计算差值的绝对值
        val threshold = (time1.coerceAtMost(time2) * 0.20).toFloat() // 计算20%的阈值
        return difference <= threshold // 判断差值是否在阈值之内
    }

    /**
     * Counts down a two-hour window, 7199 seconds minus the seconds since pauseTimeFlag. A pause
     * 600 seconds old gives 6599, formatted and then stripped of "00:" parts before it replaces
     * the "[]" placeholder. Outside auto pause the text is cleared.
     */
    fun pauseText(ctx: Activity) {
        val timeString = if (isOnlineAutoPause()) {
            val value = 3600 * 2 - 1 - (System.currentTimeMillis() - pauseTimeFlag) / 1000
            val newString = DigitalDisplayUtil.secondToTime(value.toInt())
            DigitalDisplayUtil.deleteString(newString, "00:")
        } else ""

        val text =
            if (isOnlineAutoPause()) ctx.getString(R.string.auto_end_and_save).replace("[]", timeString) else ""
        countdownText = text
    }

    private fun buildSportsRecord(
        lat: Double, lng: Double, currentTime: Long, distance: Float,
        speed: Float, altitude: Float, state: Int
    ): OnlineSportsRecordEntity? {
        // Yields null when no session key exists, which makes addSportsRecord skip the point.
        return currSportsPrimaryKey?.let {
            OnlineSportsRecordEntity(
                onlineSportsDataId = it,
                time = currentTime,
                lat = lat,
                lng = lng,
                speed = speed,
                altitude = altitude,
                distance = distance,
                sportStatus = state
            )
        }
    }

    private fun doChooseImage(
        ctx: Activity, permissions: List<String>, bean: OnlineShareBean,
        currLocation: Location?
    ) {
        // Asks for the given permissions. Only a full grant leads to image selection; a partial
        // grant does nothing.
        XXPermissions.with(ctx)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        CommonUtils.chooseImage(
                            ctx,
                            ctx,
                            null,
                            1,
                            null,
                            object : CommonUtils.OnImageSelectListener {
                                override fun onResult(result: List<LocalMedia>) {
                                    // Uses the compressed path of the first selected item as the
                                    // image handed to the share screen.
                                    val compressPath = result[0].compressPath
                                    OnlineShareActivity.jump(
                                        ctx,
                                        compressPath,
                                        bean,
                                        currLocation
                                    )
                                }

                                // Cancelling the picker leaves the user on the current screen with
                                // nothing recorded.
                                override fun onCancel() {

                                }
                            }) { options: UCrop.Options ->
                            options.apply {
                                //裁剪界面底部操作工具栏(含旋转控件)
                                setHideBottomControls(false)
                                //设置比例裁剪框宽高比
                                setAspectRatioOptions(
                                    0, AspectRatio(
                                        null,
                                        1f,
                                        1f
                                    ), AspectRatio(null, 3f, 4f)
                                )
                                //自由裁剪
                                setFreeStyleCropEnabled(true)
                                //开启裁剪框
                                setShowCropFrame(true)
                                //开启裁剪框中间的网格
                                setShowCropGrid(true)
                                //图片是否为圆形
                                setCircleDimmedLayer(false)
//            图片的缩放倍数
                                setMaxScaleMultiplier(100f)
                            }

                        }
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    // On denial the library opens the system permission page for the denied
                    // entries.
                    XXPermissions.startPermissionActivity(ctx, permissions)
                }
            })
    }

    /**
     * runCatching absorbs network errors and a failed cast alike, leaving totalMileageState
     * unchanged. A null distance becomes 0.0.
     */
    private suspend fun requestTotalMileage() {
        runCatching {
            val response = NewApiService.getInstance().getTotalDistance()
            val data = response.data as AccumulatedMileageBean
            totalMileageState = data.rideTotalDistance ?: 0.0
        }
    }

    /**
     * Passes distance and totalAltitude as cumulative totals: distance becomes the session's
     * totalDistance and is also stored on the point. The in-memory state changes before the
     * writes, so the UI updates even if storage is slow.
     */
    suspend fun addSportsRecord(
        totalMovingTime: Long, totalTime: Long, currentTime: Long, lat: Double, lng: Double,
        distance: Float, speed: Float, altitude: Float, totalAltitude: Float, state: Int
    ) {

        val recordBean =
            buildSportsRecord(lat, lng, currentTime, distance, speed, altitude, state)
        //最后的点位

        recordBean?.let { record ->
            currSportsPrimaryKey?.let { key ->
                _currentSportsState.value?.let { sportState ->
                    _currentSportsState.value = sportState.copy(
                        sportStatus = state,
                        totalMovingTime = totalMovingTime,
                        totalTime = totalTime,
                        totalDistance = distance,
                        totalAltitude = totalAltitude
                    )
                    // Plus-assign builds a new list, so the StateFlow sees a new value and emits.
                    _currentSportsRecordState.value += record
                    // Only status and time totals go to the session row here. Distance and
                    // altitude reach storage through the point row.
                    onlineSportsRepository.updateData(key, state, totalMovingTime, totalTime)
                    onlineSportsRepository.insertRecord(record)

                    LogUtils.d("addSportsRecord recordBean = $record")
                }
            }
        }
    }

    /**
     * Defaults to a manual pause; passing AUTO_PAUSE keeps the same totals but marks the automatic
     * kind. Null totals are stored as 0.
     */
    suspend fun pauseSports(onlineState: OnlineState = OnlineState.PAUSE) {
        _currentSportsState.value?.let { sportState ->
            currSportsPrimaryKey?.let { key ->
                _currentSportsState.value = sportState.copy(
                    sportStatus = onlineState.ordinal
                )
                onlineSportsRepository.updateData(
                    key,
                    onlineState.ordinal,
                    sportState.totalMovingTime ?: 0L,
                    sportState.totalTime ?: 0L
                )
            }
        }
    }

    /**
     * Created with a window of 5 by createSports and cleared by stopSports, so callers must handle
     * null between sessions.
     */
    var altitudeFilter: MovingAverageFilter? = null
    var speedFilter: MovingAverageFilter? = null

    /**
     * Returns the filter's output after it takes in the new sample, not the raw value.
     */
    fun applyMovingAverageFilter(data: Double, filter: MovingAverageFilter): Double {
        return filter.addData(data)
    }

    /**
     * Kilometre reminder flags are reset even with no session. The filters are nulled only when a
     * session and key exist.
     */
    suspend fun stopSports() {
        for (item in audioKmRemind) {
            audioKmRemind[item.key] = false
        }
        _currentSportsState.value?.let { sportState ->
            currSportsPrimaryKey?.let { key ->
                altitudeFilter = null
                speedFilter = null
                _currentSportsState.value = sportState.copy(
                    sportStatus = OnlineState.STOP.ordinal
                )
                onlineSportsRepository.updateData(
                    key,
                    OnlineState.STOP.ordinal,
                    sportState.totalMovingTime ?: 0L,
                    sportState.totalTime ?: 0L
                )
            }
        }
    }

    /**
     * Resumes by writing START while keeping the totals already in the entity.
     */
    suspend fun continueSports() {
        _currentSportsState.value?.let { sportState ->
            currSportsPrimaryKey?.let { key ->
                _currentSportsState.value = sportState.copy(
                    sportStatus = OnlineState.START.ordinal
                )
                onlineSportsRepository.updateData(
                    key,
                    OnlineState.START.ordinal,
                    sportState.totalMovingTime ?: 0L,
                    sportState.totalTime ?: 0L
                )
            }
        }
    }

    /**
     * The key is nulled before the insert so points arriving during it are dropped rather than
     * tied to the old session. The StateFlow keeps the entity without its new id; only the
     * returned copy carries it.
     */
    suspend fun createSports(): OnlineSportsDataEntity {
        _currentSportsRecordState.value = emptyList()
        altitudeFilter = MovingAverageFilter(5)
        speedFilter = MovingAverageFilter(5)
        val sportsEntity = OnlineSportsDataEntity(
            sportStatus = OnlineState.START.ordinal,
            userId = mUserIdentity.userId.toLong(),
            startTime = System.currentTimeMillis(),
            totalMovingTime = 0L,
            totalTime = 0L,
            totalDistance = 0f,
            totalAltitude = 0f
        )
        currSportsPrimaryKey = null
        _currentSportsState.value = sportsEntity
        val id = onlineSportsRepository.insertData(sportsEntity)
        currSportsPrimaryKey = id
        LogUtils.d("createSports id = $id")
        return sportsEntity.copy(id = id)
    }

    /**
     * Writes the status straight to storage for any id, without touching the in-memory state.
     */
    suspend fun updateSportsStatus(id: Long, sportStatus: Int) = onlineSportsRepository.updateSportStatus(id, sportStatus)

    /**
     * All three branches end in doChooseImage. In the CN region, when permission is missing, an
     * explanation dialog comes first and its callback continues the flow.
     */
    fun takePhotoAndShare(ctx: Activity, bean: OnlineShareBean, currLocation: Location?) {
        val permissions = listOf(Manifest.permission.CAMERA)
        if (!XXPermissions.isGranted(ctx, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "相册权限说明：\n用于选择手机相册图片资源。",
                    ctx
                ) {
                    doChooseImage(ctx, permissions, bean, currLocation)
                }
            } else {
                doChooseImage(ctx, permissions, bean, currLocation)
            }
        } else {
            doChooseImage(ctx, permissions, bean, currLocation)
        }
    }

    /**
     * Cold flow: nothing runs until it is collected. With no session it throws, which reaches the
     * collector. It sends the in-memory points, not the stored ones.
     */
    fun uploadFitFile(ctx: Activity): Flow<Int> {
        return flow {
            LogUtils.d("uploadFitFile -------- start")
            val currentData: OnlineSportsDataEntity? = currentSportsState.value
            if (currentData != null) {
                val uploadUseCase = UploadOnlineActivityUseCase(onlineSportsRepository)
                uploadUseCase.execute(
                    ctx,
                    currentData,
                    currentSportsRecordState.value
                ).collect {
                    emit(it)
                }
            } else {
                throw Exception("currentSportsData is null")
            }
        }
    }

    /**
     * Loads the points from storage by the session's id, so it works for a session that is no
     * longer held in memory.
     */
    suspend fun uploadLastOnlineActivity(
        ctx: Activity,
        onlineActivity: OnlineSportsDataEntity
    ): Flow<Int> = flow {
        // Runs inside the flow body, so the query happens only on collection.
        val records = onlineSportsRepository.getRecordsForData(onlineActivity.id)
        val uploadUseCase = UploadOnlineActivityUseCase(onlineSportsRepository)
        uploadUseCase.execute(
            ctx,
            onlineActivity,
            records
        ).collect {
            emit(it)
        }
    }

}
