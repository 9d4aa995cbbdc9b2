/*
 * Loads a ride's summary and track for the sports detail screen. It reads both caches in parallel,
 * shows cached data at once if both exist, then refreshes the summary from the network. Results go
 * out through the view model's LiveData fields via postValue. Loading start and end callbacks run
 * on the main thread.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.util.IgsNetworkUtils
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun fetchSummaryAndTrackData(
    scope: CoroutineScope,
    viewModel: SportsDetailViewModel,
    rideId: Int,
    notUseCaching: Boolean?
) {
    // A rideId of -1 skips the caches and the network and loads only local data by mFitId.
    if (rideId == -1) {
        LogUtils.d("获取 摘要信息 和 轨迹信息 rideId=-1")
        viewModel.getSportDetailFromLocal(rideId, viewModel.mFitId)
        return
    }

    val summaryDef = scope.async { SummaryCacheRead(notUseCaching, viewModel, rideId)(this) }
    val trackDef = scope.async { TrackCacheRead(notUseCaching, viewModel, rideId)(this) }

    val summaryCache = summaryDef.await()
    val trackCache = trackDef.await()
    // Both caches must be present to count. A summary without a track still takes the full network
    // path, including the fit download.
    val isCacheExists = summaryCache != null && trackCache != null
    val netIsAvailable = IgsNetworkUtils.isAvailable()
    LogUtils.d("获取 摘要信息 和 轨迹信息 start-- netIsAvailable=$netIsAvailable")

    // Falls back to local data only when offline and the caches are incomplete. Offline with both
    // caches still reaches the network call, whose failure is caught below.
    val useLocal = !netIsAvailable && !isCacheExists
    if (useLocal) {
        viewModel.getSportDetailFromLocal(rideId, viewModel.mFitId, FetchSummaryErrorAction(viewModel)::invoke)
        return
    }

    if (!isCacheExists) {
        withContext(Dispatchers.Main) { FetchSummaryLoadingStart(viewModel)(this) }
    } else {
        SportDetailAnalysis.logSportEvent(1)
        val exercise = ActivityExerciseType.findActivityExerciseTypeByValue(summaryCache?.exerciseType ?: 0)
        if (exercise.isInside() || exercise.isOther()) {
            // For inside or other exercise types, a 200 ms pause comes before the cached summary
            // is posted.
            delay(200)
        }
        viewModel.rideActivitySummary.postValue(summaryCache)
        viewModel.trackDataBean.postValue(trackCache)
        LogUtils.d("获取 摘要信息 和 轨迹信息 缓存--")
    }

    // 网络获取
    try {
        val response = NewApiService.getInstance30().getActivitySummarySuspendV2(rideId)
        // A 403 posts the server's error message, runs the response-done callback and returns. The
        // finally block still ends loading.
        if (response.code() == 403) {
            val errorBean = Gson().fromJson(response.errorBody()?.string(), ResultData::class.java)
            LogUtils.d("getActivitySummary--   ${response.code()}, errorBean=$errorBean")
            viewModel.getActivitySummaryFail.postValue(errorBean.message)
            withContext(Dispatchers.Main) { FetchSummaryResponseDone(viewModel)(this) }
            return
        }
        val summaryBean = response.body()?.data
            ?: throw Exception("获取摘要信息失败 code= ${response.code()},message= ${response.message()}")
        viewModel.cacheSummary(summaryBean)

        if (!isCacheExists) {
            val exercise = ActivityExerciseType.findActivityExerciseTypeByValue(summaryBean.exerciseType)
            if (exercise.isInside() || exercise.isOther()) {
                delay(200)
            }
        }
        viewModel.rideActivitySummary.postValue(summaryBean)
        viewModel.isShowPersonDialog.postValue(summaryBean.isShowSegmentDialogs)
        LogUtils.d("isCacheExists= $isCacheExists")

        // The fit file is downloaded, parsed and cached only when no cache was used. An empty
        // fitUrl leaves the track unposted, and a null one throws into the catch.
        if (!isCacheExists) {
            val fitUrl = response.body()?.data?.fitUrl ?: throw RuntimeException("fitUrl 不可为空")
            if (fitUrl.isNotEmpty()) {
                LogUtils.d("开始解析fit = $fitUrl")
                viewModel.downloadFitFileAdnParseFitFile(fitUrl)?.let {
                    viewModel.sportsDetailCacheManager.put("TRACK_CACHE_KEY$rideId", Gson().toJson(it))
                    viewModel.trackDataBean.postValue(it)
                }
            }
        }
    } catch (e: Exception) {
        LogUtils.e("运动详情 失败 Throwable:$e")
        // When cached data was already shown, a failure is only logged and not reported to the
        // user.
        if (!isCacheExists) viewModel.getActivitySummaryFail.postValue(Utils.getApp().getString(R.string.error_network_wait))
    } finally {
        withContext(Dispatchers.Main) { FetchSummaryLoadingEnd(viewModel)(this) }
    }
}
