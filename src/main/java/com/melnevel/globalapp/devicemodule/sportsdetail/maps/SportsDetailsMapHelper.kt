/*
 * Draws a finished workout's GPS track on one of two map engines behind the common
 * MapViewAbstractLayer: Mapbox or AMap, chosen once by SportsSummaryFragment.isGlobal(). The host
 * sets trackLocationLines, calls initMapView to restore the cached style, then calls
 * showActivityTrackLine. That method reads rideActivitySummary from the view model to decide
 * whether the start and end stretches are hidden, draws the lines, frames the camera and places
 * start, end and distance markers. A style change on Mapbox redraws the track. Lifecycle calls and
 * saved state are passed only to AMap, and map visibility and the hide-label flag are written back
 * to the view model.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SportsDetailsMapHelper(
    private val context: Context,
    private val sportsDetailViewModel: SportsDetailViewModel
) : DefaultLifecycleObserver {
    /**
     * Evaluated once, so the engine can't change during the helper's lifetime; every branch below
     * that checks this flag stays consistent with the mapInterface that was built.
     */
    private val useMapbox: Boolean by lazy {
        SportsSummaryFragment.isGlobal()
    }
    /**
     * Pairs of consecutive points more than 1000 m apart, drawn as dotted gaps; showTrackLine
     * replaces this only on some of its paths, so on the others it keeps the value from an earlier
     * call.
     */
    private var pauseTrackLocationLines: List<Pair<Location, Location>>? = null
    /**
     * Only the Mapbox instance gets an event callback, so onMapClick is only fired for Mapbox
     * maps; AMap is built without one.
     */
    val mapInterface: MapViewAbstractLayer by lazy {
        if (useMapbox) {
            MapboxMapImplement(context, object : MapEventsCallback {
                override fun onMapClick(location: Location) {
                    // Logs the analytics event first, then forwards the click to whatever handler
                    // the host assigned, if any.
                    SportDetailAnalysis.logSportEvent(36)
                    onMapClick?.invoke()
                }

                override fun onMapLongClick(location: Location) {
                }

                override fun onMarkerClick(marker: Any, location: Location) {
                }

                override fun onCameraMove(location: Location) {
                }

                override fun onIndicatorPositionChanged(location: Location) {
                }
            })
        } else {
            AmapMap(context)
        }
    }
    val selectMapModeDialog: SelectMapModeDialog by lazy {
        SelectMapModeDialog.newInstance(showDataOverlay = true)
    }
    /**
     * Passed to drawGradientLine to choose which metric colours the track; it isn't loaded from
     * getLineStyleFromLocal here, so the host must assign it before drawing.
     */
    var currentLineMode: LineMode = LineMode.Speed
    /**
     * Source track for drawing, framing and distance markers; while it is null those methods
     * return without doing anything.
     */
    var trackLocationLines: List<Location>? = null
    /**
     * Kept so the distance markers can be removed later without touching the start and end icons;
     * the Mapbox list holds PointAnnotation and the AMap list holds Marker, matching what each
     * engine's addMarker returns.
     */
    private val mapboxKmMarkerList: MutableList<PointAnnotation> by lazy {
        mutableListOf()
    }
    private val aMapKmMarkerList: MutableList<Marker> by lazy {
        mutableListOf()
    }

    /**
     * 判断运动的轨迹数据是否被隐藏
     */

    var isAllTracksAreHidden = false
    var onMapClick: (() -> Unit)? = null
    /**
     * Becomes true one second after showTrackLine finishes drawing, not when the engine reports
     * completion.
     */
    var isMapLoadingCompleted = false

    /**
     * Not a lifecycle-observer callback, so the host must call it itself, before the map is used,
     * for AMap to be initialised.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d("---onCreate")
        if (!useMapbox) {
            mapInterface.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.d("---onDestroy")
        if (!useMapbox) {
            mapInterface.onDestroy()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        LogUtils.d("---onPause")
        if (!useMapbox) {
            mapInterface.onPause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogUtils.d("---onResume")
        if (!useMapbox) {
            mapInterface.onResume()
        }
    }

    /**
     * Also called by the host directly, because DefaultLifecycleObserver has no save-state hook.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (!useMapbox) {
            mapInterface.onSaveInstanceState(outState)
        }
    }

    /**
     * Frames the whole track using fixed extra padding on top of the toolbar and status bar. Top
     * padding is 56 dp plus the status bar plus 100 px plus 100 dp; bottom padding is 70 dp plus
     * 100 px plus 120 dp. That leaves room for overlays drawn over the map.
     */
    fun adjustBound() {
        val latLngList = trackLocationLines ?: return
        val paddingTop =
            SizeUtils.dp2px(56f) + BarUtils.getStatusBarHeight() + 100.0 + SizeUtils.dp2px(100f)
        val paddingBottom =
            SizeUtils.dp2px(70f) + 100.0 + SizeUtils.dp2px(60f + 60f)
        mapInterface.animateCameraToBound(
            latLngList,
            paddingTop,
            paddingBottom,
            200.0,
            200.0,
            100
        )
    }

    /**
     * Matches the cached string against the simple class names of the LineMode members; an empty,
     * unknown or renamed value falls back to Speed.
     */
    fun getLineStyleFromLocal(): LineMode {
        return when (LocalCacheManager.getInstance().lineStyleFromSp) {
            LineMode.Normal::class.java.simpleName -> LineMode.Normal
            LineMode.Speed::class.java.simpleName -> LineMode.Speed
            LineMode.Cad::class.java.simpleName -> LineMode.Cad
            LineMode.HeartRat::class.java.simpleName -> LineMode.HeartRat
            LineMode.Power::class.java.simpleName -> LineMode.Power
            else -> LineMode.Speed
        }
    }

    fun getMapScreenShot(onComplete: (Bitmap) -> Unit) {
        mapInterface.getMapScreenShot(onComplete)
    }

    fun getMapView(): View {
        return mapInterface.getView()
    }

    /**
     * The compress margin equals the 56 dp bar plus the status bar height, the same offset used in
     * the camera padding; the cached style is then applied straight away.
     */
    fun initMapView() {
        mapInterface.setCompressMargin((SizeUtils.dp2px(56f) + BarUtils.getStatusBarHeight()).toFloat())
        setMapStyleFromLocalCache()
    }

    /**
     * Mapbox accepts both the English and the Chinese privacy style names, while AMap checks only
     * the Chinese one.
     */
    fun isPrivacyStyle(styleName: String): Boolean {
        return if (useMapbox) {
            styleName == "Privacy" || styleName == "隐私"
        } else {
            styleName == "隐私"
        }
    }

    /**
     * Uses an 800 duration instead of adjustBound's 100 and smaller 100 side padding. The bottom
     * inset is 56 dp plus 60 dp in full screen and 250 dp plus 60 dp otherwise, leaving room for
     * the summary panel.
     */
    fun moveToBound(isFullScreen: Boolean = false) {
        val latLngList = trackLocationLines
        if (latLngList != null) {
            mapInterface.animateCameraToBound(
                latLngList,
                SizeUtils.dp2px(56f) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(60f).toDouble(),
                SizeUtils.dp2px(if (isFullScreen) 56f else 250f) + SizeUtils.dp2px(60f).toDouble(),
                100.0, 100.0, 800
            )
        }
    }

    fun setMapStyle(styleBean: MapStyleBean) {
        if (useMapbox) {
            setMapStyleGlobal(styleBean)
        } else {
            setMapStyleCN(styleBean)
        }
    }

    fun showActivityTrackLine(isShare: Boolean = false) {
        showTrackLine(isShare)
    }

    /**
     * Passing false removes only the distance markers this helper added earlier; passing true adds
     * a fresh set on top of any existing ones.
     */
    fun showKmPointMarker(isShow: Boolean) {
        if (useMapbox) {
            addKmPointMarkerForMapbox(isShow)
        } else {
            addKmPointMarkerForAMap(isShow)
        }
    }

    /**
     * 为AMap瓦片地图添加公里标记
     */

    private fun addKmPointMarkerForAMap(isOpen: Boolean) {
        // Walks the track, adding up segment lengths; each time the running total reaches the
        // interval in metres, that point is marked and the total resets to zero. Any overshoot is
        // therefore dropped and not carried over. The marking pass runs even when isOpen is false,
        // although only the adding branch uses its result.
        val latLngList =trackLocationLines?: return
        LogUtils.d("-----addKmPointMarkerForAMap :$isOpen")
        val distanceInterval=getDistanceInterval()
        val lastLatLng = getDistanceInterval(distanceInterval)
        val trackLinesWithMarker = mutableListOf<Location>()
        var totalDistance = 0.0
        latLngList.forEachIndexed { index, trackLine ->
            if (index > 0) {
                val prePoint = latLngList[index - 1]
                val distance = GpsMath.distance(
                    prePoint.latitude,
                    prePoint.longitude,
                    trackLine.latitude,
                    trackLine.longitude
                )
                totalDistance += distance
                LogUtils.d("---------distance = "+totalDistance+" , "+distanceInterval+" ,  "+lastLatLng+"    "+trackLinesWithMarker.size)
                if (totalDistance >= lastLatLng) {
                    trackLinesWithMarker.add(trackLine)
                    totalDistance = 0.0
                }
            }
        }
        if (isOpen) {
            trackLinesWithMarker.forEachIndexed { index, latLng ->
                val itemView: View = LayoutInflater.from(context).inflate(com.melnevel.globalapp.R.layout.marker_km_point,null)
                val tvMileage: TextView = itemView.findViewById(com.melnevel.globalapp.R.id.tvMileage)
                // Labels are ordinal multiples of the interval, not measured distances: with an
                // interval of 2 the markers read 2, 4, 6 and so on.
                tvMileage.text=((index+1)*distanceInterval).toString()
                val bmp = Utils.convertViewToBitmap(itemView)
                // The cast relies on the AMap engine returning its Marker object from addMarker.
                val marker = mapInterface.addMarker(latLng, bmp) as Marker
                aMapKmMarkerList.add(marker)
            }
        } else {
            // 删除地图上所有标记
            aMapKmMarkerList.forEach {
                mapInterface.removeMarker(it)
            }
            // Clearing keeps a later removal from touching markers that have already been taken
            // off the map.
            aMapKmMarkerList.clear() // 清空列表
        }
    }

    /**
     * 为Mapbox地图添加自定义的公里点标记
     *
     * 此方法根据指定的轨迹线和距离间隔，在轨迹上添加自定义的图标标记，表示每个公里的位置
     * 主要用于在地图上标记骑行或跑步运动的公里数，功能包括开启或关闭公里点的显示
     *
     * @param isOpen 控制是否添加公里点标记的布尔值
     */
    private fun addKmPointMarkerForMapbox(isOpen: Boolean) {
        // Same placement rules as the AMap version. The only differences are that the marker is
        // added with the extra true flag and stored as a PointAnnotation.
        val latLngList =trackLocationLines?: return
        LogUtils.d("为Mapbox地图添加公里点标记------------")

        // 确定公里点间隔，默认为1公里
        val distanceInterval = getDistanceInterval()
        // 公里点间隔换算为米
        val lastLatLng = getDistanceInterval(distanceInterval)

        // 初始化存储带标记的轨迹点列表和总距离变量
        val trackLinesWithMarker = mutableListOf<Location>()
        var totalDistance = 0.0
        // 遍历轨迹点，计算并记录公里点
        latLngList.forEachIndexed { index, trackLine ->
            if (index > 0) {
                val prePoint = latLngList[index - 1]
                val distance = GpsMath.distance(
                    prePoint.latitude,
                    prePoint.longitude,
                    trackLine.latitude,
                    trackLine.longitude
                )
                totalDistance += distance
                // 如果累计距离达到间隔距离，则添加到带标记的轨迹点列表中，并重置累计距离
                if (totalDistance >= lastLatLng) {
                    trackLinesWithMarker.add(trackLine)
                    totalDistance = 0.0
                }
            }
        }

        // 根据isOpen标志，决定是添加还是删除公里点标记
        if (isOpen) {
            // 添加公里点标记
            trackLinesWithMarker.forEachIndexed { index, latLng ->
                val itemView: View = LayoutInflater.from(context).inflate(com.melnevel.globalapp.R.layout.marker_km_point, null)
                val tvMileage: TextView = itemView.findViewById(com.melnevel.globalapp.R.id.tvMileage)
                tvMileage.text = ((index + 1) * distanceInterval).toString()
                val bmp = Utils.convertViewToBitmap(itemView)
                // 添加带自定义视图的标记
                val marker = mapInterface.addMarker(latLng, bmp, true) as PointAnnotation
                mapboxKmMarkerList.add(marker)
            }
        } else {
            // 删除地图上的所有标记
            mapboxKmMarkerList.forEachIndexed { _, pointAnnotation ->
                mapInterface.removeMarker(pointAnnotation)
            }
            mapboxKmMarkerList.clear()
        }
    }

    /**
     * Clears all existing markers first, so repeated calls don't stack start and end icons.
     */
    private fun addStartAndEndPointIcons(
        startLatLng: Location,
        startMarkInconsBmp: Bitmap,
        endLatLng: Location,
        endMarkInconsBmp: Bitmap
    ) {
        // Because this removes every marker, distance markers must be added after it, which is why
        // showTrackLine adds them last.
        mapInterface.removeAllMarkers()
        mapInterface.addMarker(startLatLng, startMarkInconsBmp, true)
        mapInterface.addMarker(endLatLng, endMarkInconsBmp, true)
    }

    /**
     * Each array is read as latitude at index 0 and longitude at index 1, so every element needs
     * at least two values. Exact (0, 0) points and out-of-range coordinates are dropped before
     * each point is passed through encrypt with the current map.
     */
    internal fun convertToLatitudeAndLongitude(coordinateList: List<Array<Double>>) =
        coordinateList
            .map { Location(it[0], it[1]) }
            .filter {
                !(it.latitude == 0.0 && it.longitude == 0.0) &&
                        Math.abs(it.latitude) in 0.0..90.0 &&
                        Math.abs(it.longitude) in 0.0..180.0
            }
            .map {
                it.encrypt(mapInterface)
            }

    /**
     * Splits the track by accumulated distance into a start part, an end part and a middle part,
     * treating a null distance as 0. The middle keeps the boundary point of each hidden part so
     * the lines join. Example: points at 0, 100, …, 1000 m with hideDistance 200 give start [0,
     * 100, 200] and end [800, 900, 1000]. Two points are dropped from each side, so the middle
     * runs from 200 to 800.
     */
    private fun filterLocations(
        trackLines: List<Location>,
        hideDistance: Double
    ): Triple<List<Location>, List<Location>, List<Location>> {
        val startLocations = trackLines.takeWhile { location ->
            (location.accumulatedDistance ?: 0.0) <= hideDistance
        }
        val endLocations = trackLines.takeLastWhile { location ->
            (location.accumulatedDistance ?: 0.0) >= (trackLines.last().accumulatedDistance ?: 0.0) - hideDistance
        }
        LogUtils.d("截取-> startLocations = ${startLocations.size}, endLocations = ${endLocations.size}")
        // With a single-point part that one point is dropped outright, because there is no
        // separate boundary point to keep.
        val startDropCount = if (startLocations.size > 1) startLocations.size - 1 else startLocations.size
        val endDropCount = if (endLocations.size > 1) endLocations.size - 1 else endLocations.size

        val middleLocations = trackLines.drop(startDropCount).dropLast(endDropCount)
        return Triple(startLocations, endLocations, middleLocations)
    }

    /**
     * Converts an interval count into metres: 1000 per unit for metric and 1609.344 (one mile)
     * otherwise. The context must be a SportsDetailActivity, or the cast throws.
     */
    private fun getDistanceInterval(distanceInterval: Int): Double {
        val isMetric = (context as SportsDetailActivity).mUnitTypeLength == UnitType.Metric
        val distance = if (isMetric) {
            1000.0
        } else {
            1609.344
        }
        return distanceInterval * distance
    }

    /**
     * Picks how many distance units lie between markers so that long rides get fewer markers. At 5
     * or more units the count is distance divided by 5, truncated: 23 gives 4 and 9.9 gives 1.
     * Below 5 the divisors 4, 3 and 2 all yield 1. A missing summary also leaves 1.
     */
    private fun getDistanceInterval(): Int {
        var distanceInterval = 1
        val isCyclingSport = sportsDetailViewModel.isCyclingSport()
        sportsDetailViewModel.rideActivitySummary.value?.also {
            val rideDistance = it.rideDistance
            val distanceKm = ValueUnitConverter.getDistanceKm(
                rideDistance.toDouble(),
                CommonUtils.getUnitType("distance")
            )
            distanceInterval = when {
                distanceKm >= 5 -> (distanceKm / 5).toInt()
                distanceKm >= 4 -> (distanceKm / 4).toInt()
                distanceKm >= 3 -> (distanceKm / 3).toInt()
                distanceKm >= 2 -> (distanceKm / 2).toInt()
                else -> {
                    1
                }
            }
            LogUtils.d("根据里程改变骑行距离  it = $rideDistance   , rideDistance=$distanceKm  ,  distanceInterval = $distanceInterval， isCyclingSport = $isCyclingSport")
        }
        return distanceInterval
    }

    /**
     * 获取轨迹点中超出指定范围的点对列表
     *
     * 此方法用于从给定的轨迹点列表中筛选出超出一定范围的点对。在中国大陆地区，定义为相邻两点之间的距离超过1000米
     * 通过遍历轨迹点列表，计算相邻点之间的距离，最后返回距离超过1000米的点对列表
     *
     * @param trackLines 轨迹点列表，包含一系列地理位置信息
     * @return 超出范围的点对列表，如果位置不在中国大陆地区，则返回null
     */
    private fun getOutOfRangePointsForPause(trackLines: List<Location>): MutableList<Pair<Location, Location>>? {
        // 检查位置是否在中国大陆地区
        if (!Util.isCN()) {
            return  null
        }
        val outOfRangePoints = mutableListOf<Pair<Location, Location>>()
        trackLines.forEachIndexed { index, trackLine ->
            if (index > 0) {
                val prePoint = trackLines[index - 1]
                // 计算当前点与前一点之间的距离
                val distance = GpsMath.distance(
                    prePoint.latitude,
                    prePoint.longitude,
                    trackLine.latitude,
                    trackLine.longitude
                )
                // 如果距离大于1000米，则认为是超出范围的点对，添加到列表中
                if (distance > 1000.0) {
                    outOfRangePoints.add(Pair(prePoint, trackLine))
                }
            }
        }
        return outOfRangePoints
    }

    /**
     * postValue lets this be called from any thread; the observer sees the value on the main
     * thread later.
     */
    private fun hideOrShowMap(isShowMap: Boolean) {
        sportsDetailViewModel.isShowMap.postValue(isShowMap)
    }

    /**
     * Unlike the global path, this doesn't redraw the track after the style changes.
     */
    private fun setMapStyleCN(mapStyleBean: MapStyleBean) {
        LogUtils.d("style =${mapStyleBean.style} , styleExtra =${mapStyleBean.styleExtra}")
        MainScope().launch {
            mapInterface.setMapStyle(mapStyleBean)
        }
    }

    /**
     * Privacy styles are never restored. An empty or privacy name selects the second entry of the
     * dialog's style list, so that list must hold at least two styles.
     */
    private fun setMapStyleFromLocalCache() {
        val style = LocalCacheManager.getInstance().mapStyleNameFromSp
        var isPrivacyStyle = isPrivacyStyle(style)
        // 隐私样式不从本地缓存恢复，改用列表中的第二个样式
        if (style.isNotEmpty() && !isPrivacyStyle) {
            val selectStyle = selectMapModeDialog.selectMapStyleByName(style)
            selectStyle.isSelected = true
            setMapStyle(selectStyle)
        } else {
            val defaultStyle = selectMapModeDialog.mapStyleBeanList[1]
            defaultStyle.isSelected = true
            setMapStyle(defaultStyle)
        }
    }

    /**
     * Redraws the track after the style is applied, with isShare false, so start and end markers
     * and any enabled distance markers are added again.
     */
    private fun setMapStyleGlobal(mapStyleBean: MapStyleBean) {
        MainScope().launch {
            mapInterface.setMapStyle(mapStyleBean)
            showActivityTrackLine(false)
        }
    }

    /**
     * Order matters here: draw the lines, frame the camera, place the start and end icons
     * (clearing all markers), then add distance markers. If the summary is still null, the lines,
     * the visibility flag and the label flag are skipped, but framing and markers still run.
     */
    private fun showTrackLine(isShare: Boolean = false) {
        val trackLines = trackLocationLines
        LogUtils.d("List--trackLines size = ${trackLines?.size}")
        LogUtils.d("trackLines size = ${trackLines?.size}")
        if (trackLines.isNullOrEmpty()) return
        val isMyActivity = sportsDetailViewModel.isMyActivity()
        var startPoint = trackLines.first()
        var endPoint = trackLines.last()

        sportsDetailViewModel.rideActivitySummary.value?.let { summaryBean ->
            val hideStartEndDistance =
                summaryBean.hideStartAndEndDistance ?: 0 //获取隐藏距离
            val isRealHideStartAndEnd = summaryBean.hideStartAndEnd == true
            if (isRealHideStartAndEnd) {
                // For example, a 300 m hide distance needs a ride longer than 600 m. Otherwise the
                // owner sees the whole track in grey, and other viewers get the map hidden with
                // nothing else drawn.
                val rideDistanceNotEnough = summaryBean.rideDistance <= 2 * hideStartEndDistance
                isAllTracksAreHidden = rideDistanceNotEnough
                if (rideDistanceNotEnough) {
                    LogUtils.d("隐藏起终点-> 距离太短 不隐藏")
                    if (isMyActivity) {
                        mapInterface.drawLine(trackLines, "#717173")
                    }else{
                        hideOrShowMap(false)
                        return
                    }
                } else {
                    if (hideStartEndDistance > 0) {
                        val (
                            startTrackLocationLines,
                            endTrackLocationLines,
                            middleTrackLocationLines
                        ) = filterLocations(trackLines, hideStartEndDistance.toDouble())
                        pauseTrackLocationLines = getOutOfRangePointsForPause(middleTrackLocationLines)
                        // The owner, when not sharing, sees the middle coloured and the hidden
                        // ends in grey, with the start and end icons on the true endpoints. Other
                        // viewers and shared images see only the middle, with icons moved to its
                        // ends.
                        if (isMyActivity && (!isShare)) {
                            LogUtils.d("隐藏起终点-> 我的活动")
                            mapInterface.drawGradientLine(
                                middleTrackLocationLines,
                                "#FF3C1F",
                                currentLineMode,
                                sportsDetailViewModel.isCyclingSport()
                            )
                            mapInterface.drawLines(listOf(startTrackLocationLines, endTrackLocationLines), listOf("#717173", "#717173"), isRemoveLine = false)
                        } else {
                            LogUtils.d("隐藏起终点-> 别人看我的活动 或者 分享的活动 isShare = $isShare")
                            if (middleTrackLocationLines.isEmpty()) {
                                LogUtils.d("隐藏起终点-> 别人看我的活动 或者 分享的活动-> 隐藏后中间的坐标列表为空")
                                return
                            }
                            startPoint = middleTrackLocationLines.first()
                            endPoint = middleTrackLocationLines.last()
                            // Removes any line drawn earlier so the hidden ends don't stay visible
                            // under the new middle line.
                            mapInterface.deleteLine()
                            mapInterface.drawGradientLine(
                                middleTrackLocationLines,
                                "#FF3C1F",
                                currentLineMode,
                                sportsDetailViewModel.isCyclingSport()
                            )
                        }
                        LogUtils.d("隐藏起终点-> trackLines: ${trackLines.size}, isMy = $isMyActivity")
                        LogUtils.d("隐藏起终点-> 起点${hideStartEndDistance}米坐标列表: ${startTrackLocationLines.size}")
                        LogUtils.d("隐藏起终点-> 终点前${hideStartEndDistance}米坐标列表: ${endTrackLocationLines.size}")
                        LogUtils.d("隐藏起终点-> 被截取后中间的坐标列表: ${middleTrackLocationLines.size}")
                    } else {
                        // When sharing with hiding on but a zero distance, nothing is drawn or
                        // framed and no markers are placed.
                        if (isShare) return
                        mapInterface.drawGradientLine(
                            trackLines,
                            "#FF3C1F",
                            currentLineMode,
                            sportsDetailViewModel.isCyclingSport()
                        )
                    }
                }
            } else {
                // The same early return applies when hiding is off entirely.
                if (isShare) return
                mapInterface.drawGradientLine(
                    trackLines,
                    "#FF3C1F",
                    currentLineMode,
                    sportsDetailViewModel.isCyclingSport()
                )
                //隐藏起终点关闭时，画暂停
                pauseTrackLocationLines = getOutOfRangePointsForPause(trackLines)
            }
            // Dotted gap lines are skipped for merged activities and when isMerged is null.
            if (sportsDetailViewModel.rideActivitySummary.value?.isMerged == false) {
                pauseTrackLocationLines?.forEach {
                    val start = it.first
                    val end = it.second
                    LogUtils.d("超过1000米的点对：$start -> $end")
                    mapInterface.drawLines(
                        listOf(listOf(it.first, it.second)),
                        listOf("#FF3C1F"), isRemoveLine = false, isDottedLine = true
                    )
                }
            }
            // The label shows only when hiding is both enabled and given a positive distance.
            sportsDetailViewModel.isShowStartAndEndHideLabel.postValue(isRealHideStartAndEnd && hideStartEndDistance > 0)
            hideOrShowMap(true)
        }
        moveToBound()
        val startMarkInconsBmp = BitmapFactory.decodeResource(
            context.resources,
            com.melnevel.globalapp.R.mipmap.start_dot
        )
        val endMarkInconsBmp = BitmapFactory.decodeResource(
            context.resources,
            com.melnevel.globalapp.R.mipmap.end_mark
        )
        addStartAndEndPointIcons(startPoint, startMarkInconsBmp, endPoint, endMarkInconsBmp)

        // 延迟地图加载完成标志的更新
        Handler(Looper.getMainLooper()).postDelayed({
            isMapLoadingCompleted=true
        }, 1000)

        // Distance markers follow the cached preference; they must come after
        // addStartAndEndPointIcons, which clears all markers.
        val isMapShowKmPoint = LocalCacheManager.getInstance().isMapShowKmPointFromSp
        if (isMapShowKmPoint) {
            showKmPointMarker(true)
        }
    }
}
