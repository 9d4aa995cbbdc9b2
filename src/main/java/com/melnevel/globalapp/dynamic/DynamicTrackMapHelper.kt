/*
 * Builds a track-history map on either Mapbox or AMap (the `AMap` implementation), chosen once by
 * `Util.isGlobal()`, and draws a recorded ride or run on it. `showTrackLine` reads the ViewModel's
 * location list into `mTrackLines`. It draws the line, fits the camera and adds start, end and
 * distance markers. Playback, rotation, reset and centering all read `mTrackLines`, so they do
 * nothing until the track has been shown once. Style changes and map setup run as coroutines on
 * `scope`, which `onDestroy` cancels. AMap also needs the host to forward `onCreate` and
 * `onSaveInstanceState` by hand.
 */
package com.melnevel.globalapp.dynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.Utils
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

/**
 * 历史轨迹地图辅助类
 *
 * [context] android.content.Context 上下文
 * [dynamicTrackViewModel] DynamicTrackViewModel 当前历史轨迹数据的ViewModel对象
 *
 * @prama [mapInterface] MapViewAbstractLayer 地图辅助类对象
 * @prama [mTrackLines] List<Location>? 当前轨迹坐标数据
 * @prama [smoothMarker] MovingPointOverlay? 当前地图上平滑移动marker
 * @prama [trackGpsPoints] List<Array<Double>>? 当前轨迹的原始坐标数据
 *
 */
class DynamicTrackMapHelper(private var context: Context, private var dynamicTrackViewModel: DynamicTrackViewModel) : DefaultLifecycleObserver {
    /**
     * Runs on the main thread so map calls in launched blocks touch views safely. It is cancelled
     * in onDestroy, which stops any style change still pending.
     */
    val scope = CoroutineScope(Dispatchers.Main) //协程作用域

    /** 是否使用 Mapbox 地图 （默认国际版本使用 Mapbox，中国版本使用高德地图） */
    private val useMapbox by lazy {
        // Evaluated once on first access. Every engine branch below (lifecycle forwarding, style
        // setting, distance markers) keys off this value.
        Util.isGlobal()
    }

    /** 地图接口 */
    val mapInterface: MapViewAbstractLayer by lazy {
        // Created lazily on first use, for example by getMapView or onCreate. The Mapbox callbacks
        // are all empty, so clicks, camera moves and indicator changes on that map are ignored
        // here.
        if (useMapbox) {
            MapboxMapImplement(context, object : MapEventsCallback {
                override fun onMapClick(location: Location) {}
                override fun onMapLongClick(location: Location) {}
                override fun onMarkerClick(marker: Any, location: Location) {}
                override fun onCameraMove(location: Location) {}
                override fun onIndicatorPositionChanged(location: Location) {}
            })
        } else {
            AmapMap(context = context)
        }
    }
    @Deprecated("需要废弃")
    var trackGpsPoints: List<Array<Double>>? = null  //轨迹坐标数据
    /**
     * Filled from the ViewModel in showTrackLine. It is the source for playback, rotation, reset
     * and centering.
     */
    var mTrackLines: List<Location>? = null  //轨迹坐标数据

    /**
     * Holds the distance markers added to Mapbox so a later call can remove them.
     */
    private val mapboxKmMarkerList by lazy { ArrayList<PointAnnotation>() }
    /**
     * Holds the distance markers added to AMap. Once it is non-empty, later calls only change
     * their alpha.
     */
    private val aMapKmMarkerList by lazy { ArrayList<Marker>() }
    /**
     * Cleared by cancelTrackPlayback. Nothing in this class assigns it a value.
     */
    var smoothMarker: MovingPointOverlay? = null

    /** 本地缓存的地图样式 */
    private val localMapStyle: MapStyleBean by lazy {
        // runBlocking blocks the calling thread until the style list is returned; the first access
        // happens inside initMapView's main-thread coroutine. If the saved name is empty or
        // matches no style, the first style is used, and an empty list makes first() throw.
        val styleList = runBlocking { mapInterface.getAllMapStyleList() }
        val localMapStyleName = LocalCacheManager.getInstance().getMapStyleNameFromSpForRoute()
        if (localMapStyleName.isNotEmpty()) {
            styleList.firstOrNull { it.styleName == localMapStyleName } ?: styleList.first()
        } else {
            styleList.first()
        }
    }


    /**
     * 初始化地图
     */
    fun initMapView() {
        // Applies the saved style, a top margin, then disables every gesture, so the track view
        // cannot be panned or zoomed by touch.
        scope.launch {
            mapInterface.setMapStyle(localMapStyle)
            // Margin in pixels is the status bar height plus 10dp.
            mapInterface.setCompressMargin(((BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)).toFloat()))
            mapInterface.setAllGesturesEnabled(false)
        }
    }

    //region 地图事件同步

    fun onCreate(savedInstanceState: Bundle?) {
        // onCreate and onSaveInstanceState are not observer callbacks, so the host must call them
        // itself. Resume, pause and destroy arrive through lifecycle registration.
        LogUtils.d("---onCreate")
        if (!useMapbox) {
            mapInterface.onCreate(savedInstanceState)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogUtils.d("---onResume")
        if (!useMapbox) {
            mapInterface.onResume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        LogUtils.d("---onPause")
        if (!useMapbox) {
            mapInterface.onPause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.d("---onDestroy")
        // The scope is cancelled before the AMap view is destroyed, so no queued style coroutine
        // runs after this point.
        scope.cancel()
        if (!useMapbox) {
            mapInterface.onDestroy()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        if (!useMapbox) {
            mapInterface.onSaveInstanceState(outState)
        }
    }
    //endregion 地图事件同步


    /**
     * 显示或隐藏公里点标记 特意留给高德地图使用
     * @param isShow Boolean 显示或隐藏
     */
    private fun addKmPointMarkerForAMap(isShow: Boolean) {
        // Does nothing while trackGpsPoints is null. The markers come from these raw points, not
        // from mTrackLines.
        trackGpsPoints?.apply {
            LogUtils.d("-----addKmPointMarkerForAMap :$isShow")

            val locationList = convertToLatitudeAndLongitude(this)

            // distanceInterval is the label step in display units; interval is the same step in
            // metres.
            val distanceInterval = getDistanceInterval()
            //计算间距
            val interval = getDistanceInterval(distanceInterval)

            //记录筛选过后的轨迹点
            val tempLocations = ArrayList<Location>()
            //计算轨迹上距离满一个间隔的点
            var distance = 0.0
            // Adds up segment lengths and records a point when the running sum reaches the
            // interval, then resets the sum to zero. The overshoot is dropped: with interval 1000
            // and segments of 600 and 500, the second point is marked at 1100 and counting
            // restarts from it.
            locationList.forEachIndexed { index, location ->
                if (index > 0) {
                    //将帧之间的距离相加
                    distance += GpsMath.distance(locationList[index - 1].latitude, locationList[index - 1].longitude, location.latitude, location.longitude)
                    LogUtils.d("---------distance = $distance , $distanceInterval ,  $interval    ${tempLocations.size}")
                    if (distance >= interval) {
                        tempLocations.add(location)
                        distance = 0.0
                    }
                }
            }

            // Markers are created only on the first call, without applying isShow. Later calls set
            // alpha to 1 or 0 and never rebuild the marker set.
            if (aMapKmMarkerList.isEmpty()) {
                tempLocations.forEachIndexed { index, location ->
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.marker_km_point, null).apply {
                            // Labels are multiples of distanceInterval: with a step of 2, the
                            // labels read 2, 4, 6 and so on.
                            findViewById<TextView>(R.id.tvMileage).text = ((index + 1) * distanceInterval).toString()
                        }//公里点view
                    val markerIcon = Utils.convertViewToBitmap(view) //公里点图标
                    // The AMap implementation's addMarker result is cast to Marker so its alpha
                    // can be changed later.
                    aMapKmMarkerList.add(mapInterface.addMarker(location, markerIcon) as Marker)
                }
                LogUtils.d("aMapKmMarker isEmpty() = ------- true  ${aMapKmMarkerList.size}")
            } else {
                aMapKmMarkerList.forEach {
                    LogUtils.d("isOpen = ------- $isShow   ${aMapKmMarkerList.size}")
                    it.alpha = if (isShow) 1f else 0f
                }
            }
        }
    }

    /**
     * 显示或隐藏公里点标记 Mapbox 地图
     * @param isOpen Boolean 是否显示公里点标记
     */
    private fun addKmPointMarkerForMapbox(isOpen: Boolean) {
        trackGpsPoints?.apply {
            LogUtils.d("为Mapbox地图添加公里点标记------------")

            val locationList = convertToLatitudeAndLongitude(this)

            val distanceInterval = getDistanceInterval()
            //计算间距
            val interval = getDistanceInterval(distanceInterval)

            //记录筛选过后的轨迹点
            val tempLocations = ArrayList<Location>()
            //计算轨迹上距离满一个间隔的点
            var distance = 0.0
            locationList.forEachIndexed { index, location ->
                if (index > 0) {
                    //将帧之间的距离相加
                    distance += GpsMath.distance(locationList[index - 1].latitude, locationList[index - 1].longitude, location.latitude, location.longitude)
                    if (distance >= interval) {
                        tempLocations.add(location)
                        distance = 0.0
                    }
                }
            }

            // Each true call replaces any tracked markers with a new set. A false call removes every
            // tracked marker and empties the list.
            if (isOpen) {
                mapboxKmMarkerList.forEach { marker ->
                    mapInterface.removeMarker(marker)
                }
                mapboxKmMarkerList.clear()
                tempLocations.forEachIndexed { index, location ->
                    val view = LayoutInflater.from(context).inflate(R.layout.marker_km_point, null).apply {
                        findViewById<TextView>(R.id.tvMileage).text = ((index + 1) * distanceInterval).toString()
                    }//公里点view
                    val markerIcon = Utils.convertViewToBitmap(view) //公里点图标
                    // The Mapbox result is cast to PointAnnotation so removeMarker can take it
                    // back on the next call.
                    mapboxKmMarkerList.add(mapInterface.addMarker(location, markerIcon, true) as PointAnnotation)
                }
            } else {
                mapboxKmMarkerList.forEach { marker ->
                    mapInterface.removeMarker(marker)
                }
                mapboxKmMarkerList.clear()
            }
        }
    }

    /**
     * 添加起点和终点图标
     * @param startLocation Location 起点位置
     * @param endLocation Location 终点位置
     */
    private fun addStartAndEndPointIcons(startLocation: Location, startBitmap: Bitmap, endLocation: Location, endBitmap: Bitmap) {
        //图标底部对齐坐标点
        mapInterface.addMarker(startLocation, startBitmap, true, anchorV = 1f)
        mapInterface.addMarker(endLocation, endBitmap, true, anchorV = 1f)
    }

    /**
     * 显示轨迹线
     *  根据 ViewModel 中的坐标列表来显示轨迹线
     */
    private fun showTrackLine() {
        LogUtils.d("trackLines size (原始) = ${trackGpsPoints?.size}")
        mTrackLines = dynamicTrackViewModel.locationList
        LogUtils.d("trackLines size = ${mTrackLines?.size}")

        // With no points, nothing is drawn: no line, camera move or markers.
        if (mTrackLines.isNullOrEmpty()) {
            return
        }
        // The steps after this depend on a non-empty list: the camera fit, start marker at index
        // 0, end marker at the last index, then distance markers.
        mapInterface.drawLine(mTrackLines!!, isDottedLine = false, lineWidth = 3f)

        //移动地图到轨迹中心并适合缩放
        moveToBound()

        //显示起点图标
        val startLocation = mTrackLines!![0]
        // Run and walk activities use a different start icon from rides. trackPlayback makes the
        // same choice.
        val startBitmap = BitmapFactory.decodeResource(context.resources, if (dynamicTrackViewModel.isRunningOrWalkSport()) R.mipmap.ic_start_run_mark else R.mipmap.ic_start_ride_mark)
        //显示终点图标
        val endLocation = mTrackLines!![mTrackLines!!.size - 1]
        val endBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_end_mark)

        addStartAndEndPointIcons(startLocation, startBitmap, endLocation, endBitmap)
        // Always requests visible markers. For AMap after the first draw, this only restores alpha
        // to 1.
        showKmPointMarker(true)
    }

    /**
     * 获取公里点标记的间隔 (通过里程数据计算)
     * @return Int 间隔
     */
    private fun getDistanceInterval(): Int {
        //获取间隔距离
        var distanceInterval = 5//轨迹的距离间隔默认为5 ，不同距离的骑行间隔是不同的

        // A missing summary or distance keeps the default step of 5.
        val rideDistance = (dynamicTrackViewModel.summaryCacheContent.value as RideActivityDescriptionBean?)?.rideDistance
        rideDistance?.apply {
            // Converted using the user's distance unit type before the thresholds below are
            // compared.
            val rideDistanceValue = ValueUnitConverter.getDistanceKm(this.toDouble(), CommonUtils.getUnitType("distance"))
            // Worked values: 12.7 gives 12.7/5 = 2.54, truncated to 2; 27 gives 5. Any value from
            // 2 up to 10 yields 1, and anything below 2 keeps 5.
            if (rideDistanceValue >= 5) { // 当骑行距离大于等于5km时，间隔为骑行距离除以5
                distanceInterval = (rideDistanceValue / 5.0).toInt()
            } else if (rideDistanceValue >= 4 && rideDistanceValue < 5) { // 当骑行距离大于等于4km时，间隔为骑行距离除以4
                distanceInterval = (rideDistanceValue / 4.0).toInt()
            } else if (rideDistanceValue >= 3 && rideDistanceValue < 4) { // 当骑行距离大于等于3km时，间隔为骑行距离除以3
                distanceInterval = (rideDistanceValue / 3.0).toInt()
            } else if (rideDistanceValue >= 2 && rideDistanceValue < 3) { // 当骑行距离大于等于2km时，间隔为骑行距离除以2
                distanceInterval = (rideDistanceValue / 2.0).toInt()
            }
            LogUtils.d("根据里程改变骑行距离  it = $this   , rideDistance=$rideDistanceValue  ,  distanceInterval = $distanceInterval")
        }
        return distanceInterval
    }

    /**
     * 获取公里点标记的间隔 （通过指定公里点间隔计算）
     * @param interval Int 指定的公里点间隔
     * @return Double 间隔
     */
    private fun getDistanceInterval(interval: Int): Double {
        // The context must be a DynamicTrackActivity, or the cast throws. Metric maps one step to
        // 1000 m and anything else to 1609.344 m, so a step of 2 imperial is 3218.688 m.
        return interval * ((context as DynamicTrackActivity).mUnitTypeLength.let {
            if (it == UnitType.Metric) {
                1000.0
            } else {
                1609.344 //1英里转米
            }
        })// 公制每1000米（1公里）标记一个点
    }

    /**
     * 将gpsPoints转为经纬度
     * @param coordinateList: List<Array<Double>> gpsPoints
     * @return List<Location> 经纬度 gpsPoints转为经纬度后的数据
     */
    private fun convertToLatitudeAndLongitude(coordinateList: List<Array<Double>>): List<Location> {
        // 第一个数代表纬度，第二个数代表经度；过滤掉 (0,0) 及超出范围的坐标
        val longitudeAndLatitudeList = coordinateList.map { Location(it[0], it[1]) }.filter {
            // Index 0 is read as latitude and index 1 as longitude. Points at exactly (0,0) or
            // outside ±90/±180 are dropped.
            !(it.latitude == 0.0 && it.longitude == 0.0) && abs(it.latitude) in 0.0..90.0 && abs(it.longitude) in 0.0..180.0
        }
        return longitudeAndLatitudeList.map {
            // Each kept point goes through encrypt with the map interface. Distances for markers
            // are then measured on these returned coordinates.
            it.encrypt(mapInterface)
        }
    }

    /**
     * 调整地图移动到边界，以适应轨迹线的展示
     */
    private fun moveToBound() {
        mTrackLines?.apply {
            // Top padding is status bar height plus 100 px plus 56dp; bottom is 100 px plus 56dp;
            // the sides are 100 px. The camera animates over 1000 ms.
            val topPadding = BarUtils.getStatusBarHeight() + 100 + SizeUtils.dp2px(56f)
            val bottomPadding = 100 + SizeUtils.dp2px(56f)
            mapInterface.animateCameraToBound(this, topPadding.toDouble(), bottomPadding.toDouble(), 100.0, 100.0, 1000)
        }
    }

    /**
     * 设置底图样式
     * @param styleBean MapStyleBean 底图样式
     */
    fun setMapStyle(styleBean: MapStyleBean) {
        // Only the Mapbox path redraws the track after setting the style. The AMap path changes
        // the style alone.
        if (useMapbox) {
            setMapStyleGlobal(styleBean)
        } else {
            setMapStyleCN(styleBean)
        }
    }

    /**
     * 国际版底图样式设置
     * @param styleBean MapStyleBean 底图样式
     */
    private fun setMapStyleGlobal(styleBean: MapStyleBean) {
        scope.launch {
            mapInterface.setMapStyle(styleBean)
            // Runs in the same coroutine after setMapStyle, so the line, start and end icons and
            // distance markers are added again once the style call returns.
            showActivityTrackLine()
        }
    }

    /**
     * 国内版底图样式设置
     * @param styleBean MapStyleBean 底图样式
     */
    private fun setMapStyleCN(styleBean: MapStyleBean) {
        LogUtils.d("style =${styleBean.style} , styleExtra =${styleBean.styleExtra}")
        scope.launch {
            mapInterface.setMapStyle(styleBean)
        }
    }

    /**
     * 设置卫星底图样式
     * @param styleBean MapStyleBean 底图样式
     */
    fun setSatelliteMapStyle(styleBean: MapStyleBean) {
        if (useMapbox) {
            setSatelliteMapStyleGlobal(styleBean)
        } else {
            setSatelliteMapStyleCN(styleBean)
        }
    }

    /**
     * 国际版卫星底图样式设置
     * @param styleBean MapStyleBean 底图样式
     */
    private fun setSatelliteMapStyleGlobal(styleBean: MapStyleBean) {
        scope.launch {
            mapInterface.setSatelliteMapStyle(styleBean)
            // Same sequencing as setMapStyleGlobal: the track is redrawn after the satellite style
            // call returns.
            showActivityTrackLine()
        }
    }

    /**
     * 国内版卫星底图样式设置
     * @param styleBean MapStyleBean 底图样式
     */
    private fun setSatelliteMapStyleCN(styleBean: MapStyleBean) {
        LogUtils.d("style =${styleBean.style} , styleExtra =${styleBean.styleExtra}")
        scope.launch {
            mapInterface.setSatelliteMapStyle(styleBean)
        }
    }


    /**
     * 展示轨迹
     */
    fun showActivityTrackLine() {
        showTrackLine()
    }


    /**
     * 获取地图控件View */
    fun getMapView(): View {
        // The first call creates the map through the lazy mapInterface.
        return mapInterface.getView()
    }


    // region 历史轨迹 START
    /**
     * 显示或隐藏公里点标记
     * @param isShow Boolean 显示或隐藏
     */
    private fun showKmPointMarker(isShow: Boolean) {
        if (useMapbox) {
            addKmPointMarkerForMapbox(isShow)
        } else {
            addKmPointMarkerForAMap(isShow)
        }
    }

    /**
     * 取消轨迹回放
     */
    fun cancelTrackPlayback() {
        // Stops movement, removes the marker and drops the reference. Each call is null-checked,
        // so this does nothing when no playback exists.
        smoothMarker?.stopMove()
        smoothMarker?.removeMarker()
        smoothMarker = null
    }

    /**
     * 轨迹回放
     */
    fun trackPlayback(totalDuration: Int, onMoving: (index: Int, position: Any) -> Unit, onComplete: () -> Unit) {
        LogUtils.d("trackLines size = ${mTrackLines?.size}")
        val trackLines = mTrackLines
        // With no track loaded, this returns without calling onMoving or onComplete.
        if (trackLines.isNullOrEmpty()) {
            return
        }
        mapInterface.trackPlayback(
            trackLines,
            totalDuration = totalDuration,
            startResId = if (dynamicTrackViewModel.isRunningOrWalkSport()) R.mipmap.ic_start_run_mark else R.mipmap.ic_start_ride_mark,
            endResId = R.mipmap.ic_end_mark,
            onMoving = onMoving,
            onComplete = onComplete
        )
    }

    fun rotationMap(angle: Float, callBack: () -> Unit) {
        // Skipped when the track has not been shown or is empty.
        mTrackLines?.takeIf { it.isNotEmpty() }?.let {
            // The map rotates around the first track point. An empty list is skipped.
            mapInterface.rotateMap(angle, it[0].latitude, it[0].longitude, callBack)
        }
    }

    /**
     * 地图重置到初始状态
     */
    fun resetMap(angle: Float) {
        // Centers on the last point and passes the first and last points as LatLng. When the reset
        // finishes, the callback redraws the line and markers through showActivityTrackLine.
        mTrackLines?.takeIf { it.isNotEmpty() }?.let {
            mapInterface.resetMap(angle, it.last().latitude, it.last().longitude, LatLng(it.first().latitude, it.first().longitude), LatLng(it.last().latitude, it.last().longitude)) {
                //显示起点和终点位置标记，轨迹
                showActivityTrackLine()
            }
        }
    }

    /**
     * 将地图中心移动到指定位置
     */
    fun centerInMap(index: Int) {
        mTrackLines?.let {
            // index must be within mTrackLines, or the lookup throws IndexOutOfBoundsException.
            // Nothing happens while the list is null.
            mapInterface.centerInMap(it[index].latitude, it[index].longitude)
        }
    }

// endregion 历史轨迹 END
}
