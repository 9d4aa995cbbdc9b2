/*
 * Holds the route being planned on a map as a start point, waypoints, an end point and a one-way
 * or two-way kind, and keeps each change in an undo/redo history. Every public add, edit, remove,
 * exchange, reverse and way-type method goes through modifyStep. modifyStep rebuilds the point
 * list, names new points through mapInterface, asks mapInterface for a route, and then records the
 * result as a new step through routeStepUtil into currentStep. Each routing request runs as
 * requestJob, and a newer change cancels the older job so only the latest change is recorded.
 * mapInterface must be assigned before any edit is made.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.LabFeatures
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PlanningRouteViewModel : BaseViewModel() {

    /**
     * Both interfaces are lateinit and must be assigned by the owner before use; every modifyStep
     * path reads mapInterface.
     */
    lateinit var mapInterface : MapViewAbstractLayer
    lateinit var placeSearchInterface : PlaceSearchLayer

    // 规划线路时的线程
    var requestJob : Job? = null

    var lastMarkerType by mutableStateOf(MarkerType.EndPoint)

    // 是否显示重做
    var isShowRedo by mutableStateOf(false)

    var isExpandState by mutableStateOf(false)
    var isExpandSecondState by mutableStateOf(true)
    
    // 撤销重做列表工具类
    private val routeStepUtil = RouteStepUtil()

    // 由工具类返回的线路数据信息对应的当前step
    var currentStep = MutableLiveData<RouteStep>()
    /**
     * Passed to every requestCalculateDirection call, so a new value only affects the next
     * recalculation, not the route already recorded.
     */
    var routeMethod by mutableStateOf("BICYCLE")
    /**
     * Set once, asynchronously, by the init block from LabFeatures.
     */
    var supportElevation by mutableStateOf(false)

    /**
     * Routed segments from requestCalculateDirectionBySegment, kept for the life of the view model
     * so later edits can reuse unchanged segments without a new request.
     */
    private val directionCacheMap = mutableMapOf<String, DirectionInformation>()

    /**
     * Returns a new Location with the same coordinates, carrying the text from
     * requestLocationInformation, or "Unknown" when that text is null.
     */
    internal suspend fun addInformation(location: Location): Location {
        val information = mapInterface.requestLocationInformation(location) ?: "Unknown"
        LogUtils.d("线路规划-- addInformation() information = $information")
        return Location(location.latitude, location.longitude, information)
    }

    /**
     * Reads the current structure, applies one change, then records it: directly for a two-way
     * reverse, otherwise after a route request. Writes currentStep.value, which LiveData allows
     * only on the main thread.
     */
    private suspend fun modifyStep(
        modifyType: ModifyType,
        start: Location? = null,
        end: Location? = null,
        waypoint: Location? = null,
        originalWaypoint: Location? = null,
        pointIndex: Int? = null,
        to: Int? = null,
        wayType: WayType? = null,
        userLocation: Location? = null
    ) {

        var startLocation: Location? = currentStep.value?.routeStructure?.startLocation
        // Copied into a new list so the edits below do not touch the list held by the recorded
        // step.
        val waypoints = currentStep.value?.routeStructure?.waypoints?.toMutableList() ?: mutableListOf()
        var endLocation: Location? = currentStep.value?.routeStructure?.endLocation
        var wayType1 : WayType = currentStep.value?.routeStructure?.wayType ?: WayType.OneWay
        var directionInformation: DirectionInformation? = null

        // Cleared only by the two-way reverse branch or by the call whose job is still current at
        // the end.
        isRequesting.value = true

        when (modifyType) {
            ModifyType.Add -> {
                start?.also {
                    startLocation = addInformation(it)
                }
                waypoint?.also {
                    waypoints.add(addInformation(it))
                }
                // With start A and end B, adding C gives waypoints [..., B] and end C. With end B
                // and no start, B becomes the start and C the end.
                end?.also { newEnd ->
                    // 已有终点时，旧终点转为途经点；没有起点时转为起点
                    endLocation?.also { oldEnd ->
                        if (startLocation != null) {
                            waypoints.add(addInformation(oldEnd))
                        } else {
                            startLocation = addInformation(oldEnd)
                        }
                    }
                    // When there is still no start, the user's position, if given, becomes the
                    // start.
                    if (startLocation == null) {
                        userLocation?.also {
                            startLocation = addInformation(it)
                        }
                    }
                    endLocation = addInformation(newEnd)
                }
            }
            ModifyType.Delete -> {
                start?.also {
                    // Promotes the first waypoint to start, or leaves no start when there are no
                    // waypoints; start A with waypoints [B, C] becomes start B with [C].
                    startLocation = waypoints.firstOrNull()?.also {
                        waypoints.removeFirst()
                    }
                }
                waypoint?.also {
                    // Removes the first equal element, and does nothing when none matches.
                    waypoints.remove(it)
                }
                end?.also {
                    // Mirrors the start case: the last waypoint becomes the end, or there is no
                    // end.
                    endLocation = waypoints.lastOrNull()?.also {
                        waypoints.removeLast()
                    }
                }
            }
            ModifyType.Edit -> {
                start?.also {
                    startLocation = addInformation(it)
                }
                // The new point is inserted at the old index so the waypoint order is kept.
                if (originalWaypoint != null && waypoints.isNotEmpty()) {
                    val index = waypoints.indexOf(originalWaypoint)
                    waypoints.removeAt(index)
                    waypoints.add(index, addInformation(waypoint!!))
                }
                end?.also {
                    endLocation = addInformation(it)
                }
            }
            ModifyType.Exchange -> {
                // Flattens start, waypoints and end into one list whose indices are the ones
                // pointIndex and to refer to.
                val newList = mutableListOf<Location>()
                startLocation?.also {
                    newList.add(addInformation(it))
                }
                newList.addAll(waypoints)
                endLocation?.also {
                    newList.add(addInformation(it))
                }

                // With [S, W1, W2, E], moving 0 to 2 gives [W1, W2, S, E], so the start is W1, the
                // waypoints are [W2, S] and the end is E.
                val location = newList.removeAt(pointIndex!!)
                newList.add(to!!, location)

                startLocation = newList.removeFirst()
                // For a two-way route there is no end, so every remaining point stays a waypoint.
                if (wayType1 == WayType.OneWay) {
                    endLocation = newList.removeLast()
                }

                waypoints.clear()
                waypoints.addAll(newList)
            }
            // Switching to one-way promotes the last waypoint, if any, to end. Switching to
            // two-way appends the end to the waypoints and clears it.
            ModifyType.ChangeWayType -> {
                // Leaves the points unchanged when the type is null or the same, but the route is
                // still recalculated and recorded below.
                if (wayType1 != wayType && wayType != null) {
                    when (wayType) {
                        WayType.OneWay -> {
                            endLocation = waypoints.removeLastOrNull()
                        }
                        WayType.TwoWay -> {
                            endLocation?.also {
                                waypoints.add(it)
                            }
                            endLocation = null
                        }
                    }
                    wayType1 = wayType
                }
            }
            ModifyType.Reverse -> {
                // One-way swaps start and end and reverses the waypoints, and the route is then
                // requested again.
                if (wayType1 == WayType.OneWay) {
                    val location = endLocation
                    endLocation = startLocation
                    startLocation = location
                    waypoints.reverse()
                }
                else {
                    // A two-way route keeps its points and only reverses the line. Descent and
                    // ascent are passed in the opposite order to the one
                    // requestCalculateDirectionBySegment uses, so the two totals trade places.
                    directionInformation = currentStep.value?.routeStructure?.directionInformation?.let {
                        DirectionInformation(
                            it.lineLocations?.reversed(),
                            it.distance,
                            it.descent,
                            it.ascent
                        )
                    }
                }
            }
        }

        // Two-way reverse needs no new route, so it records the step immediately.
        if (modifyType == ModifyType.Reverse && wayType1 == WayType.TwoWay) {
            isRequesting.value = false
            currentStep.value = routeStepUtil.addStep(RouteStructure(startLocation, waypoints, endLocation, directionInformation, wayType1))
            isShowRedo = false
        }
        else {

            // 汇总参与规划的所有点
            val finalList = mutableListOf<Location>()
            startLocation?.also {
                finalList.add(it)
            }
            finalList.addAll(waypoints)
            endLocation?.also {
                finalList.add(it)
            }
            LogUtils.d("线路规划-- modifyStep() finalList = $finalList")

            // Cancelling the previous job makes the earlier modifyStep call skip recording once
            // its join returns.
            requestJob?.cancel()
            requestJob = viewModelScope.launch {
                val startPoint = startLocation
                val endPoint = endLocation
                // 先整体规划，失败时再逐段规划
                var information = runCatching {
                    if (startPoint != null && endPoint != null) {
                        // Start and end at the same coordinates send only the start point.
                        if (startPoint.latitude == endPoint.latitude && startPoint.longitude == endPoint.longitude) {
                            mapInterface.requestCalculateDirection(listOf(startPoint), routeMethod)
                        }
                        else if (wayType1 == WayType.TwoWay) {
                            mapInterface.requestCalculateDirection(listOf(startPoint, endPoint), routeMethod)
                        }
                        else {
                            mapInterface.requestCalculateDirection(finalList, routeMethod)
                        }
                    }
                    else {
                        mapInterface.requestCalculateDirection(finalList, routeMethod)
                    }
                }.getOrNull()
                // Stops when the job now held in requestJob is no longer active, and leaves
                // directionInformation unset.
                if (requestJob?.isActive == false) {
                    return@launch
                }
                if (information == null) {
                    // A single point yields a line of that point with distance 0.0.
                    information = if (finalList.size == 1) {
                        DirectionInformation(
                            finalList,
                            0.0
                        )
                    }
                    else {
                        requestCalculateDirectionBySegment(finalList)
                    }
                }
                directionInformation = information
            }

            val job = requestJob
            // Suspends this call until routing ends, so the caller resumes after the step is
            // recorded.
            job?.join()

            job?.also {
                // A cancelled job records nothing; the newer call that cancelled it records
                // instead.
                if (!it.isCancelled) {
                    currentStep.value = routeStepUtil.addStep(RouteStructure(
                        startLocation,
                        waypoints,
                        endLocation,
                        directionInformation,
                        wayType1
                    ))
                    isShowRedo = false
                }
            }

            // Only the call whose job is still current clears the field and the busy flag, so an
            // older call finishing late does not end a newer request's busy state.
            if (requestJob === job) {
                requestJob = null
                isRequesting.value = false
            }
        }


    }

    /**
     * Routes each consecutive pair, using the cache or a new request, joins the lines and sums
     * distance, ascent and descent, counting null as 0. For [A, B, C] with segments of 1.2 and 0.8
     * the distance is 2.0. Any failure, including a null result hitting !!, makes the whole route
     * null.
     */
    internal suspend fun requestCalculateDirectionBySegment(finalList: List<Location>): DirectionInformation? {
        val list = mutableListOf<Location>()
        var distance = 0.0
        var ascent = 0.0
        var descent = 0.0
        try {
            finalList.forEachIndexed { index, location ->
                if (requestJob?.isActive == false) return null
                if (index < finalList.size - 1) {
                    val segmentStart = location
                    val segmentEnd = finalList[index + 1]
                    // The key is the four coordinates concatenated as text, in the order start
                    // latitude, start longitude, end latitude, end longitude.
                    val key = "" + segmentStart.latitude + segmentStart.longitude + segmentEnd.latitude + segmentEnd.longitude
                    val directionInformation = directionCacheMap[key] ?: mapInterface.requestCalculateDirection(
                        listOf(segmentStart, segmentEnd),
                        routeMethod
                    )!!
                    directionCacheMap[key] = directionInformation
                    directionInformation.lineLocations?.also {
                        list.addAll(it)
                    }
                    distance += directionInformation.distance ?: 0.0
                    ascent += directionInformation.ascent ?: 0.0
                    descent += directionInformation.descent ?: 0.0
                }
            }
        } catch (e: Throwable) {
            LogUtils.e("线路规划-- requestCalculateDirectionBySegment() error = ${e.message}")
            return null
        }
        return DirectionInformation(list, distance, ascent, descent)
    }

    /**
     * userLocation is used only when the route still has no start after the old end has been
     * moved.
     */
    suspend fun addEndPoint(location: Location?,
                            userLocation: Location? = null) {
        modifyStep(
            ModifyType.Add,
            end = location,
            userLocation = userLocation
        )
    }

    suspend fun addStartPoint(location: Location?) {
        modifyStep(
            ModifyType.Add,
            start = location
        )
    }

    suspend fun addWaypoint(location: Location?) {
        modifyStep(
            ModifyType.Add,
            waypoint = location
        )
    }

    suspend fun changeWayType(wayType: WayType?) {
        modifyStep(
            ModifyType.ChangeWayType,
            wayType = wayType
        )
    }

    suspend fun editEndPoint(location: Location?) {
        modifyStep(
            ModifyType.Edit,
            end = location
        )
    }

    suspend fun editStartPoint(location: Location?) {
        modifyStep(
            ModifyType.Edit,
            start = location
        )
    }

    suspend fun editWaypoint(originalWaypoint: Location?, location: Location?) {
        modifyStep(
            ModifyType.Edit,
            waypoint = location,
            originalWaypoint = originalWaypoint
        )
    }

    /**
     * Both indices refer to the combined list of start, waypoints and end built in the Exchange
     * branch.
     */
    suspend fun exchangePoints(pointIndex: Int, to: Int) {
        modifyStep(
            ModifyType.Exchange,
            pointIndex = pointIndex,
            to = to
        )
    }

    init {
        viewModelScope.launch {
            LabFeatures.isSupportElevation().also {
                supportElevation = it
            }
        }
    }
    /**
     * 用已有线路结构初始化
     */
    fun initByRouteStructure(routeStructure: RouteStructure) {
        routeStepUtil.isInitial = true
        // A two-way route is stored without an end point, the same form ChangeWayType produces.
        if (routeStructure.wayType == WayType.TwoWay) {
            currentStep.value = routeStepUtil.addStep(RouteStructure(
                routeStructure.startLocation,
                routeStructure.waypoints,
                null,
                routeStructure.directionInformation,
                routeStructure.wayType
            ))
        }
        else {
            currentStep.value = routeStepUtil.addStep(routeStructure)
        }
    }

    /**
     * 重做
     */
    fun redo() {
        // Leaves isShowRedo unchanged.
        currentStep.value = routeStepUtil.redoStep()
    }

    suspend fun removeEndPoint() {
        // The current end only acts as a non-null trigger; Delete ignores its value. When there is
        // no end, only the recalculation happens.
        modifyStep(
            ModifyType.Delete,
            end = currentStep.value?.routeStructure?.endLocation
        )
    }

    suspend fun removeStartPoint() {
        modifyStep(
            ModifyType.Delete,
            start = currentStep.value?.routeStructure?.startLocation
        )
    }

    /**
     * Matches by equality against the current waypoints.
     */
    suspend fun removeWaypoint(location: Location?) {
        modifyStep(
            ModifyType.Delete,
            waypoint = location
        )
    }

    /**
     * The ride is requested on the IO dispatcher through flowOn.
     */
    fun requestRideLine(rideId: Int): Flow<Pair<RideActivityDescriptionBean, RideActivityTrackDataBean>> = flow {
        requestRideInfoAndEmit(rideId)
    }.flowOn(Dispatchers.IO)

    suspend fun reversPoint() {
        modifyStep(
            ModifyType.Reverse,
        )
    }

    /**
     * 切换起终点
     */
    fun reverse() {
        // Launched in viewModelScope, so the caller does not wait for the reversal or the route
        // request.
        viewModelScope.launch {
            reversPoint()
        }
    }

    /**
     * 撤销
     */
    fun undo() {
        currentStep.value = routeStepUtil.undoStep()
        // Set after every undo, whatever step undoStep returns.
        isShowRedo = true
    }

    /**
     * Each value selects one branch of modifyStep.
     */
    enum class ModifyType {
        Add,
        Delete,
        Edit,
        Exchange,
        ChangeWayType,
        Reverse,
    }
}
