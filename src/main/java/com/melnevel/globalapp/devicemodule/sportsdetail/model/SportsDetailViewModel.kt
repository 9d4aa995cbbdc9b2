/*
 * Holds the state behind a sport activity detail screen and loads it from the network, a key-value
 * cache and the local Room-style database. Summary and parsed track data reach the UI through
 * LiveData, and the exercise-type and ownership checks below read the summary that is current at
 * the moment they are called. Laps, segments, edits and route saves are exposed as one-shot Flows
 * or LiveData that the caller collects or observes. Cache keys are built by appending a ride id to
 * the constants in the companion object, so the cache and the database row both stay tied to that
 * id.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.core.EditActivityRequestBean
import com.melnevel.globalapp.core.GetRideActivityLapsRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.core.SegmentDialogBeanItem
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper
import com.melnevel.globalapp.util.fit.FitFileParserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.system.measureTimeMillis

class SportsDetailViewModel : BaseViewModel() {
    /**
     * Index of the page the detail screen currently shows; it is only stored here for the UI to
     * read and write.
     */
    var currPageIndex: Int = 0
    /**
     * Id of the activity being shown; cacheSummary, requestRematchSegment and saveAsMyRoutes read
     * this field rather than taking a parameter, so it must be set first.
     */
    var rideId: Int? = null
    var mFitId: Long? = null
    var rideActivityMemberID: Int? = null

    val rideActivitySummary = MutableLiveData<RideActivityDescriptionBean>()  //详情数据
    val trackDataBean = MutableLiveData<RideActivityTrackDataBean>()  //解析后的Fit数据
    val getActivitySummaryFail = MutableLiveData<String>()
    val isShowPersonDialog = MutableLiveData(false)
    /**
     * Writable side of dataLoadingFinishedLivaData; internal so that loading code outside this
     * class in the same module can signal completion.
     */
    internal val _dataLoadingFinishedLivaData = MutableLiveData<Boolean>()
    val dataLoadingFinishedLivaData: LiveData<Boolean> = _dataLoadingFinishedLivaData // 详情的数据加载完成后通知详情UI显示

    //是否显示起终点隐藏标签
    val isShowStartAndEndHideLabel = MutableLiveData<Boolean>()

    //是否显示地图
    val isShowMap = MutableLiveData<Boolean>()

    /**
     * Built on first access and shared by the summary and lap cache reads and writes, so all of
     * them go through one manager instance.
     */
    internal val sportsDetailCacheManager by lazy { SportsDetailCacheManager() }

    fun fetchSummaryAndTrackData(
        rideId: Int,
        notUseCaching: Boolean? = false
    ) {
        // Runs on the IO dispatcher and passes this coroutine scope, this view model and the
        // cache-bypass flag unchanged to the four-argument fetchSummaryAndTrackData.
        viewModelScope.launch(Dispatchers.IO) {
            fetchSummaryAndTrackData(this, this@SportsDetailViewModel, rideId, notUseCaching)
        }
    }

    /**
     * Stores the summary in the key-value cache, then mirrors its title and JSON into the existing
     * database row, so both stores agree for later offline reads.
     */
    internal suspend fun cacheSummary(summaryInfo: RideActivityDescriptionBean) {
        // The key uses the rideId field, not a parameter; with rideId = 42 the key becomes
        // "SUMMARY_CACHE_KEY42".
        sportsDetailCacheManager.put(SUMMARY_CACHE_KEY + rideId, Gson().toJson(summaryInfo))
        AppDatabase.sportActivityDao.let {
            // A null rideId is looked up as id 0.
            val activity = it.getActivityById((rideId ?: 0).toLong())
            // Only an existing row is updated; when no row matches, nothing is inserted and only
            // the cache holds the summary.
            activity?.apply {
                title = summaryInfo.title
                summary = GsonUtils.toJson(summaryInfo)
                AppDatabase.sportActivityDao.updateActivity(this)
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE creates the instance on first use without locking.
     */
    private val fitFileParserHelper by lazy(LazyThreadSafetyMode.NONE) { FitFileParserHelper() }
    val sportHelper by lazy(LazyThreadSafetyMode.NONE) { SportHelper() }
    suspend fun deleteActivityCache(rideId: Int) {
        sportHelper.deleteActivityCache(rideId)
    }


    /**
     * 编辑活动信息
     */
    fun editActivityInfo(
        rideId: Int,
        title: String,
        description: String,
        status: Int,
        hideStartAndEnd: Boolean?,
        hideStartAndEndDistance: Int?
    ): Flow<Boolean> {
        return flow {
            // Any exception thrown by the request is captured here, so the flow always emits
            // exactly one value instead of failing the collector.
            val result = runCatching {
                NewApiService.getInstance30()
                    .editActivity(
                        EditActivityRequestBean(
                            activityId = rideId.toLong(),
                            title = title,
                            descr = description,
                            status = status,
                            hideStartAndEnd = hideStartAndEnd,
                            hideStartAndEndDistance = hideStartAndEndDistance
                        )
                    )
            }
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    // Emits true only when the server code is 0 and the data flag is true; for
                    // example code 0 with data false emits false.
                    emit(it.code == 0 && it.data)
                } ?: emit(false)
            } else {
                emit(false)
            }
        }
    }

    /**
     * 从数据库中获取活动摘要和轨迹数据
     */
    internal fun getSportDetailFromLocal(
        rideId: Int,
        fitId: Long? = null,
        onEmpty: () -> Unit = {}
    ) {
        try {
            LogUtils.d("无网络 数据库中获取数据 rideId=$rideId,fitId=$fitId")
            var summaryInfo: RideActivityDescriptionBean? = null
            var fitTrackDataJson: RideActivityTrackDataBean? = null
            // A rideId of -1 means the activity is looked up by its FIT file id instead; if rideId
            // is -1 and fitId is null, nothing is posted and onEmpty is not called.
            if (rideId != -1) {
                //本地活动
                AppDatabase.sportActivityDao.getActivityById(rideId.toLong())?.let {
                    summaryInfo = GsonUtils.fromJson<RideActivityDescriptionBean>(
                        it.summary,
                        RideActivityDescriptionBean::class.java
                    )
                    fitTrackDataJson = GsonUtils.fromJson<RideActivityTrackDataBean>(
                        it.fitJson,
                        RideActivityTrackDataBean::class.java
                    )
                    LogUtils.d("无网络 数据库中获取数据 summaryInfo=${it.summary}, avgSpeed = ${ summaryInfo?.avgSpeed}")
                    // postValue is used because this method may run on a background thread.
                    rideActivitySummary.postValue(summaryInfo)
                    trackDataBean.postValue(fitTrackDataJson)
                } ?: run {
                    LogUtils.d("无网络 数据库中获取数据 sportActivity=null")
                    onEmpty.invoke()
                }
            } else if (fitId != null) {
                AppDatabase.sportActivityDao.getActivityByFileId(fitId)?.let {
                    summaryInfo = GsonUtils.fromJson<RideActivityDescriptionBean>(
                        it.summary,
                        RideActivityDescriptionBean::class.java
                    )
                    fitTrackDataJson = GsonUtils.fromJson<RideActivityTrackDataBean>(
                        it.fitJson,
                        RideActivityTrackDataBean::class.java
                    )
                    LogUtils.d("无网络 数据库中获取数据 summaryInfo=${it.summary}, avgSpeed = ${ summaryInfo?.avgSpeed}, exerciseType = ${ summaryInfo?.exerciseType}")
                    rideActivitySummary.postValue(summaryInfo)
                    trackDataBean.postValue(fitTrackDataJson)
                } ?: run {
                    LogUtils.d("无网络 数据库中获取数据 sportActivity=null")
                    onEmpty.invoke()
                }
            }
        } catch (exception: Exception) {
            LogUtils.e("getSportDetailFromLocal 失败 Throwable:$exception")
        }
    }

    /**
     * Recomputed on every read from the current summary, so it is null until a summary has been
     * posted.
     */
    val exerciseType: ActivityExerciseType?
        get() =
        rideActivitySummary.value?.let {
            ActivityExerciseType.findActivityExerciseTypeByValue(it.exerciseType)
        }

    //户内
    fun isIndoorSport(): Boolean {
        // Activities of the "other" type are also counted as indoor here.
        return exerciseType?.isInside() == true || exerciseType?.isOther() == true
    }

    //户外
    fun isOutdoorSport(): Boolean {
        return exerciseType?.isOutside() == true
    }

    //骑行
    fun isCyclingSport(): Boolean {
        return exerciseType?.isCycle() == true
    }

    //跑步或步行
    fun isRunningOrWalkSport(): Boolean {
        return exerciseType?.isRun() == true || exerciseType?.isWalk() == true
    }

    //其他
    fun isOtherSport(): Boolean {
        return exerciseType?.isOther() == true
    }

    /**
     * 产品编号为1001的设备
     */
    fun isCreekWatch(): Boolean {
        return rideActivitySummary.value?.product == 1001
    }

    /**
     * 是否是我的活动
     */
    fun isMyActivity(): Boolean {
        val summary = rideActivitySummary.value
        // Returns false while no summary is loaded; otherwise the memberId is converted to Int
        // before it is compared with the current user id.
        return summary != null && summary.memberId.toInt() == mUserIdentity.userId
    }

    /**
     * 是否为私有活动
     */
    fun isPrivateActivity(): Boolean {
        return rideActivitySummary.value?.openStatus == 1
    }

    /**
     * 是否为官方活动
     */
    fun isOfficialActivity(): Boolean {
        return rideActivitySummary.value?.isOfficial == true
    }

    fun isFriendPublicActivity(): Boolean {
        // openStatus 2 counts as friend-public, while isPrivateActivity checks for 1.
        return rideActivitySummary.value?.openStatus == 2
    }

    suspend fun isSupportSegment() = FunctionConfig.getInstance().supportSegment()

    fun requestRematchSegment(): Flow<ResultData<Boolean?>> {
        return flow {
            // A null rideId is sent as 0, and network exceptions are not caught, so they reach the
            // collector.
            val result = NewApiService.getInstance().rematchSegment(rideId ?: 0)
            emit(result)
        }
    }

    //获取分段弹窗数据
    fun getDialogSegments(rideId: Int): Flow<List<SegmentDialogBeanItem>> {
        return flow {
            val result = runCatching {
                NewApiService.getInstance().getActivitySegmentDialogs(rideId, 1, 3)
            }
            // A failed request or a missing data or items field produces an empty list instead of
            // an error.
            emit(result.getOrNull()?.data?.items ?: mutableListOf())
        }
    }

    fun getLapInformation(rideId: Int): Flow<List<ActivityLapBean>?> {
        // Can emit twice, first the cached laps and then the network result, so collectors should
        // expect the value to be replaced.
        return flow {
            //先发送缓存中的圈数据
            val currCacheLap = sportsDetailCacheManager.getString(LAP_CACHE_KEY + rideId)

            // On a first visit nothing is cached, and only the network value is emitted.
            if (currCacheLap != null) {
                Gson().fromJson(
                    currCacheLap,
                    Array<ActivityLapBean>::class.java
                )?.toList()?.let {
                    emit(it)
                }
            }

            //再从网络获取
            val response =
                NewApiService.getInstance()
                    .getRideActivityLapsSuspend(rideId.toString())
            // A missing body gives null, which is still emitted and cached as the JSON text
            // "null". On the next read that text parses to a null array, so the cached emission is
            // skipped.
            val lapBeans = response.body()?.data
            //存入缓存
            sportsDetailCacheManager.put(LAP_CACHE_KEY + rideId, Gson().toJson(lapBeans))
            emit(lapBeans)
        }
        .flowOn(Dispatchers.IO)
    }

    /**
     * Returns a new LiveData on every call, so each caller observes only its own request.
     */
    fun saveAsMyRoutes(): MutableLiveData<RouteInformation> {
        val liveData = MutableLiveData<RouteInformation>()
        viewModelScope.launch {
            isRequesting.postValue(true)
            val catching = runCatching {
                NewApiService.getInstance()
                    .saveAsMyRoutes(
                        GetRideActivityLapsRequestBean(
                            rideId = rideId ?: 0,
                            dataFormat = 1
                        )
                    )
            }
            if (catching.isSuccess) {
                // A successful call can still post null when the response has no data, which looks
                // the same as the failure case below.
                liveData.postValue(catching.getOrNull()?.data)
            }
            if (catching.isFailure) {
                liveData.postValue(null)
            }
            // isRequesting is cleared after both outcomes, so the loading indicator does not stay
            // on.
            isRequesting.postValue(false)
        }
        return liveData
    }

    /**
     * Downloads the FIT file and returns only its parsed record part. Failures are logged to
     * analytics and then rethrown, so null is returned only for an empty body or a parse that
     * yields nothing.
     */
    internal suspend fun downloadFitFileAdnParseFitFile(fitUrl: String): RideActivityTrackDataBean? {
        val startTime = System.currentTimeMillis()
        val result = runCatching {
            NewApiService.getInstance30().downloadFileByUrlSuspend(fitUrl)
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val costTime= System.currentTimeMillis() - startTime
            val strResponse="耗时 ${costTime}ms,${response.code()}  ${response.message()}"
            if (!response.isSuccessful) {
                FirebaseAnalyticsUtils.uploadLogToServer("OSS活动详情下载Fit失败",strResponse+",id=$rideId")
                // Thrown outside runCatching, so it leaves the method at once and the failure
                // block below does not log it a second time.
                throw Exception("下载fit文件失败 code= ${response.code()},message= ${response.message()}")
            }
            FirebaseAnalyticsUtils.uploadLogToServer("OSS活动详情下载Fit成功",strResponse+",id=$rideId")
        }
        result.exceptionOrNull()?.let {
            LogUtils.d("-----${it.message}")

            val costTime= System.currentTimeMillis() - startTime
            FirebaseAnalyticsUtils.uploadLogToServer("OSS活动详情下载Fit失败","耗时 ${costTime}ms,${it.message}"+",id=$rideId")
            // Rethrows the original network exception after its timing has been logged.
            throw it
        }
        val response = result.getOrNull()
        LogUtils.d("下载活动fit-----${response?.isSuccessful}  ${response?.code()}")

        if (response?.isSuccessful == true) {
            // bytes() reads the whole file into memory before it is parsed.
            response.body()?.bytes()?.let { arrayByte ->
                return fitFileParserHelper.parseFitFile(arrayByte)?.record
            }
        }
        return null
    }

    companion object {
        /**
         * Each key is a prefix; a ride id is appended to it to form the actual cache key.
         */
        const val SUMMARY_CACHE_KEY = "SUMMARY_CACHE_KEY"
        const val TRACK_CACHE_KEY = "TRACK_CACHE_KEY"
        const val LAP_CACHE_KEY = "LAP_CACHE_KEY"
    }
}
