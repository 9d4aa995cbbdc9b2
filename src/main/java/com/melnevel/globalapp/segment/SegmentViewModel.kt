/*
 * Lets the user pick a sub-range of a recorded ride on a map and saves it as a new or edited
 * segment. initLocation must run first: it builds fullLocationList with cumulative distance,
 * ascent and climbing distance per point, stores the map layer and marker bitmaps, chooses a
 * starting range, then calls resetAnchorRange and refreshSegment. Each slider move or +/- button
 * changes startIndex or endIndex, then refreshSegment slices the track, moves the markers, redraws
 * the line, recomputes the totals and the context lists before and after the segment.
 * createOrEditSegment converts the current slice and sends it to the create or edit API, then
 * reports through the callbacks.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.mapbox.maps.MapView
import com.mapbox.maps.toCameraOptions
import kotlinx.coroutines.launch
import kotlin.ranges.ClosedFloatingPointRange

class SegmentViewModel : BaseViewModel() {
    var isShowSave by mutableStateOf(true)

    var isCreateSegment by mutableStateOf(false) // 创建、编辑标识

    /**
     * Filled only by initLocation; every point carries cumulative values from the first point of
     * the ride, so any sub-range total is last minus first.
     */
    lateinit var fullLocationList: List<Location>

    var rideId = 0

    /**
     * startIndex and endIndex form a half-open range used with subList, so endIndex itself is not
     * part of the segment.
     */
    var startIndex by mutableStateOf(0)
    /**
     * Recomputed by resetAnchorRange: start indices in low..high keep the segment between
     * MIN_SEGMENT_DISTANCE and MAX_SEGMENT_DISTANCE from the current end, and the end fields do
     * the same relative to the start.
     */
    var startRangeIndexLow by mutableStateOf(0)
    var startRangeIndexHigh by mutableStateOf(10000)
    var endIndex by mutableStateOf(10)
    var endRangeIndexLow by mutableStateOf(10)
    var endRangeIndexHigh by mutableStateOf(10000)
    /**
     * Set to the full point count in initLocation.
     */
    var maxListIndex by mutableStateOf(100)

    /**
     * Overwritten on every refreshSegment through computeAscent.
     */
    var distance by mutableStateOf(12345.0)
    var ascent by mutableStateOf(12345.0)
    var ascentPercentage by mutableStateOf(0.1)

    var locationList by mutableStateOf(emptyList<Location>())
    /**
     * preLocationList and affixLocationList hold the track just before and just after the segment,
     * each about a tenth of its length, and share its boundary point.
     */
    var preLocationList by mutableStateOf(emptyList<Location>())
    var affixLocationList by mutableStateOf(emptyList<Location>())

    lateinit var startMarkerImage: Bitmap
    lateinit var endMarkerImage: Bitmap

    /**
     * Marker handles from mapInterface.addMarker; null until the first refreshSegment, which adds
     * them once and later only moves them.
     */
    var startMarker: Any? = null
    var endMarker: Any? = null

    private lateinit var mapInterface: MapViewAbstractLayer
    /**
     * Mark which endpoint was changed last, so only that one pulls the camera when it leaves the
     * screen.
     */
    var isStartMoving = false
    var isEndMoving = false

    val getActivitySummaryFail = MutableLiveData<String>()

    var toastFlag = ""

    /**
     * createOrEditSegment uses its own segmentId parameter, not this property.
     */
    var segmentId by mutableStateOf("")

    /**
     * 0：创建；1：编辑
     */
    var doSegmentType = 0

    private fun initBound() {}

    /**
     * check is can move current point
     */
    private fun checkIsCanMove(start: Int, end: Int): Boolean {
        // end may equal the list size because it is used as an exclusive subList bound; start may
        // equal end.
        return start >= 0 && end <= fullLocationList.size && start <= end
    }

    /**
     * when move end or start point, check positive point is in screen or not, if not, move map to
     * positive point.
     * @param startPoint
     * @param endPoint
     */
    private fun isMoveMapWhenSliding(startPoint: Location?, endPoint: Location?) {
        // Only the flagged endpoint is checked, so a null point or an unflagged endpoint never
        // moves the camera.
        if (isStartMoving == true && startPoint != null && !checkPointIsInBound(startPoint)) {
            mapInterface.animateCameraTo(startPoint) {}
        }

        if (isEndMoving == true && endPoint != null && !checkPointIsInBound(endPoint)) {
            mapInterface.animateCameraTo(endPoint) {}
        }
    }

    /**
     * Tests whether a point lies inside the visible map area, using the Mapbox camera bounds or
     * the AMap visible region depending on Util.isGlobal.
     */
    private fun checkPointIsInBound(startPoint: Location): Boolean {
        LogUtils.d(" checkPointIsInBound startPoint ${startPoint.latitude} :: ${startPoint.longitude}")
        // getView must return the map type matching this branch, or the cast throws.
        if (Util.isGlobal()) {
            (mapInterface.getView() as MapView).let {
                val mapBox = it.getMapboxMap()
                val cameraState = mapBox.cameraState
                val bound =
                    mapBox.coordinateBoundsForCamera(cameraState.toCameraOptions())
                val northeast = bound.northeast
                val southwest = bound.southwest
                LogUtils.d(" checkPointIsInBound global northeast ${southwest.latitude()} :: ${northeast.latitude()}  southwest ${southwest.longitude()} :: ${northeast.longitude()}")
                return bound.containsLatitude(startPoint.latitude) && bound.containsLongitude(
                    startPoint.longitude
                )
            }
        } else {
            (mapInterface.getView() as com.amap.api.maps.MapView).let { view ->
                val projection = view.map.projection
                val latLngBounds = projection.visibleRegion.latLngBounds
                val northeast = latLngBounds.northeast
                val southwest = latLngBounds.southwest
                // The AMap corners pass through GpsMath.gcj_encrypt, whose results are read as
                // [latitude, longitude] and compared as a plain rectangle.
                val northeastLatlng = GpsMath.gcj_encrypt(northeast.latitude, northeast.longitude)
                val southwestLatlng = GpsMath.gcj_encrypt(southwest.latitude, southwest.longitude)
                LogUtils.d(" checkPointIsInBound northeast ${northeastLatlng[0]} :: ${northeastLatlng[1]}  southwest ${southwestLatlng[0]} :: ${southwestLatlng[1]}")
                return startPoint.latitude >= southwestLatlng[0] && startPoint.latitude <= northeastLatlng[0] && startPoint.longitude >= southwestLatlng[1] && startPoint.longitude <= northeastLatlng[1]
            }
        }
    }

    /**
     * Sets ascent and ascentPercentage and returns the distance, all as last-minus-first of the
     * cumulative fields; e.g. ascent 40→100 and climbing distance 500→2000 give ascent 60 and
     * 60/1500 = 0.04. The grade counts only distance on rising steps, and locationList must not be
     * empty or last() throws.
     */
    private fun computeAscent(): Double {
        val ascent = locationList.last().accumulatedAscent!! - locationList.first().accumulatedAscent!!
        val ascentDistance =
            locationList.last().accumulatedAscentDistance!! - locationList.first().accumulatedAscentDistance!!
        this.ascent = ascent
        this.ascentPercentage = if (ascentDistance == 0.0) 0.0 else ascent / ascentDistance
        return locationList.last().accumulatedDistance!! - locationList.first().accumulatedDistance!!
    }

    private fun refreshSegment() {
        // Spans under two points are ignored without changing the map; this test runs before the
        // clamping below.
        if ((endIndex - startIndex) < 2) return
        LogUtils.d(" 开始起点 $startIndex  结束终点 $endIndex  fullLocationList ${fullLocationList.size}")
        // Clamped because subList throws when an index exceeds the size.
        if (endIndex > fullLocationList.size) {
            endIndex = fullLocationList.size
        }
        if (startIndex > fullLocationList.size) {
            startIndex = fullLocationList.size
        }
        // subList returns a view over fullLocationList, not a copy.
        locationList = fullLocationList.subList(startIndex, endIndex)

        val startPoint = locationList.firstOrNull()
        startPoint?.let {
            if (startMarker == null) {
                startMarker = mapInterface.addMarker(it, startMarkerImage)
            } else {
                mapInterface.moveMarker(startMarker!!, it)
            }
        }

        val endPoint = locationList.lastOrNull()
        endPoint?.let {
            if (endMarker == null) {
                endMarker = mapInterface.addMarker(it, endMarkerImage)
            } else {
                mapInterface.moveMarker(endMarker!!, it)
            }
        }

        // The line is drawn and the camera adjusted before the totals are recomputed.
        mapInterface.drawSegmentLine(locationList)
        isMoveMapWhenSliding(locationList.firstOrNull(), locationList.lastOrNull())
        // distance must be updated before the context lists, which use a tenth of it.
        distance = computeAscent()
        // Runs from the last point more than distance/10 before the start up to and including
        // startIndex; e.g. a 5000 m segment gets roughly 500 m of lead-in.
        preLocationList = fullLocationList.subList(
            seekForwardIndexByDistance(startIndex, distance / 10.0),
            startIndex + 1
        )
        // Starts at the segment's last point (endIndex - 1) and ends at the first point more than
        // distance/10 beyond it, or at the list end when none exists.
        affixLocationList = fullLocationList.subList(
            endIndex - 1,
            seekBackwardIndexByDistance(
                endIndex - 1,
                distance / 10.0
            )
        )
    }

    /**
     * Start limits are measured back from the segment's last point, end limits forward from its
     * first point; e.g. with the end at 60,000 m cumulative, startRangeIndexLow falls back to 0
     * and startRangeIndexHigh becomes the last point before 59,500 m.
     */
    private fun resetAnchorRange() {
        startRangeIndexLow = seekForwardIndexByDistance(endIndex - 1, MAX_SEGMENT_DISTANCE)
        startRangeIndexHigh = seekForwardIndexByDistance(endIndex - 1, MIN_SEGMENT_DISTANCE)
        endRangeIndexLow = seekBackwardIndexByDistance(startIndex, MIN_SEGMENT_DISTANCE)
        endRangeIndexHigh = seekBackwardIndexByDistance(startIndex, MAX_SEGMENT_DISTANCE)
        LogUtils.e("startIndex $startIndex")
        LogUtils.e("endIndex $endIndex")
        LogUtils.e("startRangeIndexLow $startRangeIndexLow")
        LogUtils.e("startRangeIndexHigh $startRangeIndexHigh")
        LogUtils.e("endRangeIndexLow $endRangeIndexLow")
        LogUtils.e("endRangeIndexHigh $endRangeIndexHigh")
    }

    /**
     * Returns the last index whose cumulative distance is below the anchor's minus distance, which
     * lies before the anchor; no match, an index at or after the anchor, or an exception (bad
     * anchor, null distance) all yield 0.
     */
    private fun seekForwardIndexByDistance(anchorIndex: Int, distance: Double): Int {
        val index = runCatching {
            fullLocationList.indexOfLast {
                it.accumulatedDistance!! < fullLocationList[anchorIndex].accumulatedDistance!! - distance
            }
        }.getOrNull()
        LogUtils.d(" seekForwardIndexByDistance index $index")
        return if (index == -1 || index == null || index >= anchorIndex) 0 else index
    }

    /**
     * Returns the first index whose cumulative distance exceeds the anchor's plus distance; no
     * match, an index at or before the anchor, or an exception yield the list size, which is valid
     * as an exclusive end.
     */
    private fun seekBackwardIndexByDistance(anchorIndex: Int, distance: Double): Int {
        val index = runCatching {
            fullLocationList.indexOfFirst {
                it.accumulatedDistance!! > fullLocationList[anchorIndex].accumulatedDistance!! + distance
            }
        }.getOrNull()
        LogUtils.d(" seekBackwardIndexByDistance index $index")
        return if (index == -1 || index == null || index <= anchorIndex) fullLocationList.size else index
    }

    /**
     * "end" selects the end point; any other string selects the start.
     */
    fun sliderClickFlag(flag: String) {
        if (flag == "end") {
            isEndMoving = true
            isStartMoving = false
        } else {
            isEndMoving = false
            isStartMoving = true
        }
    }

    /**
     * The button handlers adjust one index by a single point, set the moving flags, refresh, and
     * only then recompute the ranges, so the ranges use the clamped indices.
     */
    fun onStartCut() {
        if (checkIsCanMove(startIndex - 1, endIndex)) {
            isStartMoving = true
            isEndMoving = false
            startIndex--
            refreshSegment()
            resetAnchorRange()
        }
    }

    fun onStartAdd() {
        if (checkIsCanMove(startIndex + 1, endIndex)) {
            isStartMoving = true
            isEndMoving = false
            startIndex++
            refreshSegment()
            resetAnchorRange()
        }
    }

    fun onEndCut() {
        if (checkIsCanMove(startIndex, endIndex - 1)) {
            isStartMoving = false
            isEndMoving = true
            endIndex--
            refreshSegment()
            resetAnchorRange()
        }
    }

    fun onEndAdd() {
        if (checkIsCanMove(startIndex, endIndex + 1)) {
            isStartMoving = false
            isEndMoving = true
            endIndex++
            refreshSegment()
            resetAnchorRange()
        }
    }

    /**
     * Slider floats are truncated to indices, and the end is capped at the list size; the moving
     * flags are left as they are, so the camera follows whichever endpoint was flagged last.
     */
    fun onValueChange(range: ClosedFloatingPointRange<Float>) {
        startIndex = range.start.toInt()
        endIndex = if (range.endInclusive.toInt() > fullLocationList.size)
            fullLocationList.size else range.endInclusive.toInt()
        refreshSegment()
        resetAnchorRange()
    }

    // 缩放到轨迹适应屏幕
    fun onFocusLocationClick(mapInterface: MapViewAbstractLayer) {
        // 250 dp is converted to pixels and used as padding on all four sides.
        SizeUtils.dp2px(250f).toDouble().let { padding ->
            mapInterface.animateCameraToBound(locationList, top = padding, bottom = padding, start = padding, end = padding)
        }
    }

    /**
     * init location list
     * @param locations
     */
    fun initLocation(locations: List<Location>, mapInterface: MapViewAbstractLayer, context: Context) {

        // 计算上升
        var accumulatedAscent = 0.0
        var accumulatedAscentDistance = 0.0
        var accumulatedDistance = 0.0
        // Ascent and its distance grow only on steps where altitude rises; the distance grows on
        // every step. Every point after the first needs a non-null altitude, or the !! throws.
        fullLocationList = locations.mapIndexed { index, location ->
            if (index == 0) {
                // The first point is the origin for all cumulative fields.
                location.copy(accumulatedAscent = 0.0, accumulatedAscentDistance = 0.0, accumulatedDistance = 0.0)
            } else {
                // Distances are in the same units as the companion constants, which are described
                // as metres.
                val distance = GpsMath.distance(
                    location.latitude,
                    location.longitude,
                    locations[index - 1].latitude,
                    locations[index - 1].longitude
                )
                accumulatedDistance += distance
                // Example: altitude 100 then 103 over a 20 m step adds 3 to ascent and 20 to the
                // climbing distance.
                if (location.altitude!! > locations[index - 1].altitude!!) {
                    val up = location.altitude!! - locations[index - 1].altitude!!
                    accumulatedAscent += up
                    accumulatedAscentDistance += distance
                }
                location.copy(
                    accumulatedAscent = accumulatedAscent,
                    accumulatedAscentDistance = accumulatedAscentDistance,
                    accumulatedDistance = accumulatedDistance,
                )
            }
        }

        // Must be set before refreshSegment, which draws through it.
        this.mapInterface = mapInterface
        maxListIndex = fullLocationList.size
        val distance =
            fullLocationList.last().accumulatedDistance!! - fullLocationList.first().accumulatedDistance!!
        // Above 90,000 a window of about 45,000 is centred by point count, not by distance:
        // 180,000 gives offset 0.125, so the range runs from 37.5% to 62.5% of the points.
        if (distance > 90000) {
            val maxCount = fullLocationList.size
            val offset = (45000.0 / distance) / 2
            startIndex = (maxCount * (0.5 - offset)).toInt()
            endIndex = (fullLocationList.size * (offset + 0.5)).toInt()
        } else if (2000 <= distance && distance <= 90000) {
            startIndex = (fullLocationList.size * 0.25).toInt()
            endIndex = (fullLocationList.size * 0.75).toInt()
        } else if (distance < 2000) {
            startIndex = 0
            endIndex = fullLocationList.size - 1
        }
        // Both bitmaps must exist before refreshSegment passes them to addMarker.
        startMarkerImage =
            BitmapFactory.decodeResource(context.resources, R.mipmap.start_green)
        endMarkerImage =
            BitmapFactory.decodeResource(context.resources, R.mipmap.end_mark)
        resetAnchorRange()
        refreshSegment()

        initBound()
    }

    /**
     * The pair (0, 10) matches the initial index values and is ignored, so no refresh happens for
     * it; otherwise it must be called after initLocation.
     */
    fun initStartEndIndex(start: Int, end: Int) {
        if (start != 0 || end != 10) {
            startIndex = start
            endIndex = end
            resetAnchorRange()
            refreshSegment()
        }
    }

    /**
     * @param doSegmentType 0 creates a new segment, any other value edits [segmentId].
     */
    fun createOrEditSegment(
        mapInterface: MapViewAbstractLayer,
        title: String,
        desc: String,
        segmentType: Int,
        doSegmentType: Int = 0,
        segmentsStatus: Int,
        roadSurfaceType: Int,
        onSuccess: (String) -> Unit,
        onFailure: (List<RepetitionSegmentBean>) -> Unit,
        startIndex: Int,
        endIndex: Int,
        segmentId: String
    ) {
        // isRequesting is reset only after the coroutine finishes either way.
        isRequesting.value = true
        viewModelScope.launch {
            runCatching {
                // The endpoints and every track point go through decrypt(mapInterface); a missing
                // altitude is sent as 0.0 and a missing rideTime as the constant 0xFFFF.
                val activitySummeryResult = locationList.first()
                val activitySummeryResultWgs84 =
                    activitySummeryResult.decrypt(mapInterface)
                val activitySummeryResultEndPoint = locationList.last()
                val activitySummeryResultEndPointWgs84 =
                    activitySummeryResultEndPoint.decrypt(mapInterface)
                val trackPointsWgs84 = locationList.map {
                    val pointWgs84 = it.decrypt(mapInterface)
                    listOf(pointWgs84.latitude, pointWgs84.longitude, pointWgs84.altitude ?: 0.0)
                }
                val timeIntervals = locationList.map {
                    it.rideTime ?: 0xFFFF
                }
                // Switches on the doSegmentType parameter, not the property, and sends the
                // startIndex and endIndex parameters, not the current properties.
                if (doSegmentType == 0) {
                    val segmentInfo = SegmentInfo(trackPointsWgs84, timeIntervals, startIndex, endIndex)
                    // totalDistance, ascent and averageSlope come from the last refreshSegment;
                    // descent is always 0.
                    val result = SegmentBean(
                        rideId = rideId,
                        segmentName = title,
                        segment = segmentInfo,
                        totalDistance = distance,
                        description = desc,
                        startLongitude = activitySummeryResultWgs84.longitude,
                        startLatitude = activitySummeryResultWgs84.latitude,
                        endLatitude = activitySummeryResultEndPointWgs84.latitude,
                        endLongitude = activitySummeryResultEndPointWgs84.longitude,
                        0,
                        segmentType = segmentType,
                        segmentSurface = roadSurfaceType,
                        ascent = ascent.toInt(),
                        descent = 0,
                        averageSlope = ascentPercentage,
                        segmentStatus = segmentsStatus
                    )
                    NewApiService.create(25L, true).createSegment(result)
                } else {
                    val segmentInfo = EditSegmentInfo(trackPointsWgs84, timeIntervals, startIndex, endIndex)
                    val result = EditSegmentBean(
                        segmentId,
                        rideId = rideId,
                        segment = segmentInfo,
                        name = title,
                        description = desc,
                        distance = distance,
                        startLatitude = activitySummeryResultWgs84.latitude,
                        startLongitude = activitySummeryResultWgs84.longitude,
                        endLatitude = activitySummeryResultEndPointWgs84.latitude,
                        endLongitude = activitySummeryResultEndPointWgs84.longitude,
                        0,
                        segmentType = segmentType,
                        segmentSurface = roadSurfaceType,
                        descent = 0,
                        ascent = ascent.toInt(),
                        averageGrade = ascentPercentage,
                        segmentStatus = segmentsStatus
                    )
                    NewApiService.create(25L, true).segmentEdit(result)
                }
            }.onSuccess {
                // A handled response calls onSuccess with the new id or onFailure with the
                // repeated segments; thrown errors, including an empty locationList, only show a
                // toast and call neither callback.
                val respond = it.data
                if (respond.isSucceed) {
                    onSuccess.invoke(respond.id)
                } else {
                    onFailure.invoke(respond.repetitionSegments)
                }
            }.onFailure {
                it.toastErrorMessage()
            }
            isRequesting.value = false
        }
    }

    companion object {
        /**
         * Both limits are used only by resetAnchorRange to compute the allowed index ranges.
         */
        const val MAX_SEGMENT_DISTANCE = 100000.0 // 最大segment距离100公里
        const val MIN_SEGMENT_DISTANCE = 500.0 // 最小segment距离500m
    }
}
