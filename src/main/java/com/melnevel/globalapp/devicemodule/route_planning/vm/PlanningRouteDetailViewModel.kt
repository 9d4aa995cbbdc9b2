/*
 * Holds the state of a route (road book) detail screen and turns user actions into network calls.
 * Screens send RouteDetailIntent values into routeDetailChannel. One collector started in init
 * reads them in order and passes each to a handler that launches its own coroutine, so a slow
 * request does not hold up later intents. Results land in Compose state properties such as isLiked
 * and isCollectedState, or in a LiveData that copyRoute, routesReversal and deleteRoute each
 * return per call, posting isRequesting around the request. getHeightChartData is a separate
 * helper that turns track points into elevation chart vertices with cumulative distance.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CopyRoutes
import com.melnevel.globalapp.core.DeleteRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.ReversalInformation
import com.melnevel.globalapp.core.RoadBookMemberActionOperationRequestBean
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.core.RouteInformation
import com.melnevel.globalapp.core.SaveRouteRequestBean
import com.melnevel.globalapp.core.Track
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.devicemodule.route_planning.usecase.RoadBookOperationNotifyFlutterUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlanningRouteDetailViewModel : BaseViewModel() {

    /**
     * Starts as a default RouteDetailUiState with loading false and no route detail, so viewStates
     * has a value before any request.
     */
    internal val _viewStates = MutableLiveData(RouteDetailUiState())
    val viewStates: LiveData<RouteDetailUiState> = _viewStates

    internal val _errorState = MutableStateFlow<NewCommonResponse?>(null)
    val errorState = _errorState.asStateFlow()

    /**
     * Created on first use, which in this class happens only after a successful delete.
     */
    internal val roadBookOperationNotifyFlutterUseCase by lazy {
        RoadBookOperationNotifyFlutterUseCase()
    }

    /**
     * Stays -1 until a route is assigned. Every request below reads this property at call time, so
     * it must be set before intents are sent or copy, reverse or delete is called.
     */
    var routeID by mutableStateOf(-1)

    var avatar by mutableStateOf("")

    var userName by mutableStateOf("")

    var date by mutableStateOf("")

    var city by mutableStateOf("")

    var isRecommend by mutableStateOf(false)

    /**
     * Nullable, but it starts at -1, so callers see -1 rather than null before anything is
     * assigned.
     */
    var exerciseType by mutableStateOf<Int?>(-1)

    /**
     * Read by isPrivate and isFriendPublic. Null or -1 matches neither 0 nor 2, so both return
     * false.
     */
    var segmentsStatus by mutableStateOf<Int?>(-1)

    /**
     * 点赞状态
     */
    var isLiked by mutableStateOf(false)

    /**
     * These are plain fields, not Compose state, so changing isSelf, isFullScreen or
     * hasHeightChart does not by itself trigger recomposition.
     */
    var isSelf = true
    val isNetworkError = MutableLiveData<Boolean>(false)

    /**
     * 是否全屏
     */
    var isFullScreen = false

    /**
     * 收藏状态
     */
    var isCollectedState by mutableStateOf(false)

    //是否有海拔图表
    var hasHeightChart: Boolean = false

    /**
     * The buffer is unlimited, so send never suspends and intents queue until the collector in
     * handleIntent takes them.
     */
    val routeDetailChannel = Channel<RouteDetailIntent>(Channel.UNLIMITED)

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // consumeAsFlow lets only one collector read the channel. Intents are handled one at a
            // time in send order, but each handler only launches work and returns at once.
            routeDetailChannel.consumeAsFlow().collect { routeDetailIntent ->
                when (routeDetailIntent) {
                    is RouteDetailIntent.GetRouteDetail -> getRouteDetail(routeDetailIntent.routeID)

                    is RouteDetailIntent.CollectAndCancelCollection -> collectAndCancelCollection(
                        routeDetailIntent.isCollected,
                        false
                    )

                    is RouteDetailIntent.LikeAndUnlike -> likeAndUnlike(routeDetailIntent.actionType)

                    is RouteDetailIntent.BrowseOtherPeopleRoadBooks -> browseOtherPeopleRoadBooks()
                }
            }
        }
    }

    /**
     * 是否公开
     * segmentsStatus:0私有  1公开  2好友可见
     */
    fun isPrivate(): Boolean {
        return segmentsStatus == 0
    }

    fun isFriendPublic(): Boolean {
        return segmentsStatus == 2
    }

    /**
     * 被收藏的状态：true:已收藏 false:未收藏
     */
    fun isCollected(): Boolean {
        // Reads the flag from the last loaded route detail, not from isCollectedState, and returns
        // false when no detail is loaded.
        return viewStates.value?.routeDetailV2?.let {
            it.isCollect
        } ?: false
    }

    /**
     * 获取路书详情
     */
    internal fun getRouteDetail(routeID: Int) {
        viewModelScope.launch {
            // Passes this view model to loadRouteDetail together with the routeID argument, not
            // the routeID property.
            loadRouteDetail(routeID, this@PlanningRouteDetailViewModel)
        }
    }

    /**
     * 路书独立页面点赞接口
     */
    internal fun likeAndUnlike(actionType: Int) {
        viewModelScope.launch {
            // flowOn runs the request on Dispatchers.Default, while collect runs in
            // viewModelScope, so isLiked is changed on the main thread.
            flow<Boolean> {
                routeUserBehaviorAction(actionType)
                    .onSuccess { emit(true) }
                    .onFailure { emit(false) }
            }
                .flowOn(Dispatchers.Default)
                .collect { isSuccess ->
                    if (isSuccess) {
                        // Flips only on success and regardless of which actionType was sent. A
                        // failed call leaves isLiked as it was.
                        isLiked = !isLiked
                    }
                }
        }
    }

    /**
     * 收藏和取消收藏（本人）
     */
    internal fun collectAndCancelCollection(isCollected: Boolean, isSelf: Boolean) {
        viewModelScope.launch {
            flow<Boolean> {
                // Requests the opposite of the given state. With isCollected true this sends
                // collectType 0 and, on success, sets isCollectedState to false.
                collectOwnLine(!isCollected)
                    .onSuccess { emit(true) }
                    .onFailure { emit(false) }
            }
                .flowOn(Dispatchers.Default)
                .collect { isSuccess ->
                    if (isSuccess) {
                        isCollectedState = !isCollected
                    }
                }
        }
    }

    /**
     * 收藏（本人）
     */
    private suspend fun collectOwnLine(isCollect: Boolean): Result<ResultData<Boolean>> {
        // Any Throwable from building the request or from the call becomes Result.failure, so
        // callers never see an exception.
        return try {
            //0 取消 1收藏
            val collectType =
                if (isCollect) {
                    1
                } else {
                    0
                }

            val saveRouteRequestBean = SaveRouteRequestBean(mUserIdentity?.userIdEncrypted, routeID, collectType)

            val resultData = NewApiService.getInstance().collectRoute(saveRouteRequestBean)

            Result.success(resultData)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 浏览他人路书
     */
    internal fun browseOtherPeopleRoadBooks() {
        viewModelScope.launch {
            // Sends action type 0 and ignores the result, so a failed browse report has no visible
            // effect.
            routeUserBehaviorAction(0)
        }
    }

    internal suspend fun routeUserBehaviorAction(type: Int): Result<ResultData<Boolean>> {
        return try {
            // Uses the routeID property as it is at call time.
            val bean = RoadBookMemberActionOperationRequestBean(type, routeID)
            val resultData = NewApiService.getInstance().roadBookMemberActionOperation(bean)
            Result.success(resultData)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * 构建海拔图表数据列表
     */
    fun getHeightChartData(tracksList: List<Track>): MutableList<Vertice> {
        val list = mutableListOf<Vertice>()

        // Vertex indexes are 1-based: three track points give indexes 1, 2 and 3.
        var index = 1

        var startPoint = 0.0

        // Entry i is the running distance from the first point to point i. The running sum is kept
        // as a Double and truncated to Long when stored, so errors do not add up. For segments of
        // 12.7 and 8.9 the list is 0, 12, 21.
        val cumulativeDistances = mutableListOf<Long>().apply {
            add(0) // Start of the cumulative distances
            // With an empty track list, the range 0 until -1 is empty, the distances hold just 0,
            // and zip yields no vertices. A single point gives one vertex at distance 0.
            for (i in 0 until tracksList.size - 1) {
                val currentPoint = tracksList[i]
                val nextPoint = tracksList[i + 1]
                val distanceToNext = GpsMath.distance(currentPoint.latitude, currentPoint.longitute, nextPoint.latitude, nextPoint.longitute)
                startPoint += distanceToNext.toDouble()
                add(startPoint.toLong())
            }
        }

        // Both lists have the same length, so zip pairs each point with its own distance. The
        // distance goes to Vertice as a Double, and the altitude and coordinates come from the
        // point.
        tracksList.zip(cumulativeDistances).forEach {
            list.add(
                Vertice(
                    index++,
                    it.second.toDouble(),
                    it.first.alt,
                    it.first.latitude,
                    it.first.longitute
                )
            )
        }

        // Logs the whole vertex list at error level on every call, so the output grows with the
        // track.
        LogUtils.e("Elevation list size = ${list.size} , data = $list")

        return list
    }

    fun copyRoute(): MutableLiveData<RouteInformation?> {
        // A new LiveData is created per call, and one value is posted to it: the copied route or
        // null.
        val copyResult = MutableLiveData<RouteInformation?>()
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val copyRoutes = CopyRoutes(routeID)
                val response = newApiService.copyRoutes(copyRoutes)
                // An unsuccessful response and a successful one with no body both give null, so
                // observers cannot tell these cases apart.
                if (response.isSuccessful) {
                    copyResult.postValue(response.body()?.data)
                } else {
                    copyResult.postValue(null)
                }
            } catch (e: Exception) {
                copyResult.postValue(null)
                e.printStackTrace()
            } finally {
                // The finally block clears isRequesting after success, an error response or an
                // exception alike.
                isRequesting.postValue(false)
            }
        }
        return copyResult
    }

    fun routesReversal(): MutableLiveData<ReversalInformation?> {
        // Same pattern as copyRoute: observers get the reversal data, or null on any failure.
        val reverseResult = MutableLiveData<ReversalInformation?>()
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val response = newApiService.routesReversal(routeID)
                if (response.isSuccessful) {
                    reverseResult.postValue(response.body()?.data)
                } else {
                    reverseResult.postValue(null)
                }
            } catch (e: Exception) {
                reverseResult.postValue(null)
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
        return reverseResult
    }

    /**
     * 删除路书
     */
    fun deleteRoute(): MutableLiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                // Sends the current routeID as a one-element list.
                val deleteRoutes = DeleteRouteRequestBean(listOf(routeID))
                val response = NewApiService.create().deleteRoutes(deleteRoutes)
                // Posted before notifyDelete runs, so observers may see true before the
                // notification is sent.
                result.postValue(response.isSuccessful)
                if (response.isSuccessful) {
                    // Only a successful delete notifies through the use case. Failures and
                    // exceptions post false and notify nothing.
                    roadBookOperationNotifyFlutterUseCase.notifyDelete(routeID)
                }
            } catch (e: Exception) {
                result.postValue(false)
                e.printStackTrace()
            } finally {
                isRequesting.postValue(false)
            }
        }
        return result
    }

    /**
     * 描述：界面状态
     * loading：是否显示加载中
     * errorMsg：错误信息
     * @param loading Boolean
     * @param errorMsg String?
     * @param routeDetailV2 RouteDetailsV2?
     */
    data class RouteDetailUiState(
        val loading: Boolean = false,
        val errorMsg: String? = null,
        var routeDetailV2: RouteDetailsV2? = null
    )

    /**
     * Because the class is sealed, the when in handleIntent covers every case without an else, and
     * a new subtype needs a branch there.
     */
    sealed class RouteDetailIntent {

        class GetRouteDetail(val routeID: Int) : RouteDetailIntent()

        object BrowseOtherPeopleRoadBooks : RouteDetailIntent()

        /**
         * isCollected is the state before the action, and the handler requests the opposite.
         */
        class CollectAndCancelCollection(val isCollected: Boolean) : RouteDetailIntent()

        class LikeAndUnlike(val actionType: Int) : RouteDetailIntent()

    }
}
