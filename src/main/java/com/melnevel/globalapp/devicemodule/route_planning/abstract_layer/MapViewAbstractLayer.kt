/*
 * Defines the single abstract map adapter that each map backend subclasses, so upper layers drive
 * any map only through these lifecycle, drawing, camera, marker, style and gesture methods.
 * Subclasses share the constructor's optional event callback, the location-change and camera-move
 * lambdas, and the ignore-input flag. Markers are opaque Any handles: addMarker returns one, and
 * callers hand that same object back to the remove, move, retype, rebitmap and locate methods.
 * Route calculation, style switching and address lookup are suspend functions, so they must be
 * called from a coroutine.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode
import com.melnevel.globalapp.dialog.bean.MapStyleBean

/**
 * 高德地图（GaoDeAMap）、天地图（TDT）、Mapbox地图、自定义View地图 的 抽象层
 * 适配层属于中间层，用于屏蔽上层与各地图SDK的差异，只对外暴露统一的接口。即在上层使用抽象接口时可以兼容所有的地图SDK
 */
@Suppress("PropertyName")
abstract class MapViewAbstractLayer(
    /**
     * 地图事件回调
     */
    val mapEventsCallback: MapEventsCallback? = null,
) {


    /**
     * 统一地图适配器中各地图的id及路径规划方式
     */
    companion object {
        /**
         * Backend ids are plain String constants, so any comparison against them is ordinary
         * string equality.
         */
        const val GaoDeAMap = "GaoDeAMap"
        const val TDT = "TDT"
        const val Mapbox = "Mapbox"

        /** 自定义View的地图 */
        const val CUSTOM = "CUSTOM"

        /** 路径规划方式 */
        const val FAST = "FAST"
        /**
         * BICYCLE is the default routeMethod of requestCalculateDirection; the parameter is a
         * plain String, so values other than FAST and BICYCLE still compile and are left to each
         * subclass.
         */
        const val BICYCLE = "BICYCLE"
    }

    /** 用户定位经纬度改变 */
    protected var onMyLocationChangeCallback: ((android.location.Location) -> Unit)? = null
    /**
     * Starts false and changes only through setIsIgnoreUserInput; it is protected so subclasses
     * can read it.
     */
    protected var isIgnoreUserInput = false
    /**
     * Open so a subclass can also push the setting to its map; an override that skips super leaves
     * the field unchanged.
     */
    open fun setIsIgnoreUserInput(isIgnore:Boolean){
        isIgnoreUserInput = isIgnore
    }
    /** 地图中心滑动监听 */
    var onCameraMoveCallback: ((Location) -> Unit)? = null

    //OnMyLocationChangeListener
    fun setOnMyLocationChangeListener(callback: ((android.location.Location) -> Unit)?) {
        // Only one listener is held, so a new call replaces the previous lambda and passing null
        // clears it.
        this.onMyLocationChangeCallback = callback
    }


    /**
     * This is the only lifecycle hook a subclass must implement; the others below default to empty
     * bodies.
     */
    abstract fun onCreate(savedInstanceState: Bundle?)
    /**
     * The host must forward these lifecycle calls itself; nothing in this class invokes them.
     */
    open fun onSaveInstanceState(outState: Bundle) {
    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onDestroy() {

    }

    /**
     * 返回地图View
     */
    abstract fun getView(): View

    /** 路径规划信息 */
    abstract suspend fun requestCalculateDirection(
        locations: List<Location>, routeMethod: String = BICYCLE
    ): DirectionInformation?

    /** 保存地图快照 */
    abstract fun getMapScreenShot(onComplete: (bitmap: Bitmap) -> Unit)

    /**
     * 画线
     * [isRemoveLine] 当重复画线时，是否移除之前画的线
     */
    abstract fun drawLine(
        locations: List<Location>,
        color: String = "#FF3C1F",
        imgId: Int? = null,
        isRemoveLine: Boolean = true,
        isDrawBackgroundLines: Boolean = true,
        lineWidth: Float = 4.6f,
        isDottedLine: Boolean = false,
    )


    abstract fun drawBackgroundLine(locations: List<Location>)

    /**
     * 画线集合，每条线为单独一个颜色
     * [tracks] 都是二级轨迹
     * [colors] 轨迹点对应的颜色
     * [isRemoveLine] 当重复画线时，是否移除之前画的所有线
     */
    abstract fun drawLines(
        tracks: List<List<Location>>, colors: List<String>, isRemoveLine: Boolean = true, isDottedLine: Boolean = false
    )

    abstract fun drawSegmentLine(locations: List<Location>)

    /**
     * lineMode has no default and comes after a defaulted color, so a caller that keeps the
     * default color must pass lineMode by name.
     */
    abstract fun drawGradientLine(
        locations: List<Location>,
        color: String = "#FF3C1F",
        lineMode: LineMode,
        isCyclingSport: Boolean = true,
    )

    /**
     * 删除线条
     */
    abstract fun deleteLine()

    /** 地图平滑移动到该点 */
    abstract fun animateCameraTo(
        location: Location,
        zoom: Double? = null,
        onFinish: (() -> Unit)? = null
    )

    /** 地图移动到指定位置，带缩放比例 */
    abstract fun moveCameraTo(location: Location, zoom: Double? = null,)

    /** 自适应起点终点、添加填充值（添加到top\bottom\start\end）后缩放比例*/
    abstract fun moveCameraToBound(
        locations: List<Location>,
        top: Double = 100.0,
        bottom: Double = 100.0,
        start: Double = 100.0,
        end: Double = 100.0,
    )

    /** 地图平滑移动到指定区域 */
    abstract fun animateCameraToBound(
        locations: List<Location>,
        top: Double = 100.0,
        bottom: Double = 100.0,
        start: Double = 100.0,
        end: Double = 100.0,
        duration: Long = 1000,
        onFinish: (() -> Unit)? = null,
    )
    /**
     * 根据地图因子压缩
     */
    abstract fun setCompressMargin(margin: Float = 280f)
    /** 添加Marker */
    abstract fun addMarker(location: Location, bitmap: Bitmap, isTop: Boolean = false, iconSize: Double = 1.0, anchorU:Float = 0.5f, anchorV: Float = 0.5f): Any
    /**
     * Like the other overload it returns an Any handle, which the caller must keep to change or
     * remove this marker later.
     */
    abstract fun addMarker(location: Location, index: Int): Any

    /** 动态移除Marker */
    abstract fun removeMarker(marker: Any)
    /** 删除所有的Marker */
    abstract fun removeAllMarkers()
    /**
     * The marker argument must be a handle returned by addMarker.
     */
    abstract fun changeMarkerType(marker: Any, markerType: MarkerType)
    /**
     * The nullable result lets a backend answer null for a handle it cannot resolve.
     */
    abstract fun getMarkerLocation(marker:Any): Location?
    abstract fun getMapZoom(): Double
    /** 移动Marker的位置 */
    abstract fun moveMarker(marker: Any, location: Location)
    abstract fun changeMarkerBitmap(marker: Any, bitmap: Bitmap)

    /** 轨迹回放，可以指定线段颜色 */
    abstract fun trackPlayback(
        locations: List<Location>,
        color: String = "#FF3C1F",
        totalDuration: Int,
        startResId: Int,
        endResId: Int,
        onMoving: (Int, Any) -> Unit,
        onComplete: () -> Unit
    )

    /** 切换地图样式 */
    abstract suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean
    /**
     * Suspends like setMapStyle and reports success as a Boolean.
     */
    abstract suspend fun setSatelliteMapStyle(mapStyleBean: MapStyleBean): Boolean

    /** 获取所有地图样式列表 */
    abstract fun getAllMapStyleList(): List<MapStyleBean>

    /** 地图手势交互事件是否开启 */
    abstract fun setAllGesturesEnabled(isEnable: Boolean = true)

    /** 显示用户位置 */
    abstract fun setMyLocationEnabled(isEnable: Boolean = true)

    /** 显示用户位置 */
    abstract fun showUserLocation()

    /** 旋转地图 */
    abstract fun rotateMap(
        angle: Float, latitude: Double, longitude: Double, callBack: () -> Unit
    )

    /** 重置地图 */
    abstract fun resetMap(
        angle: Float,
        latitude: Double,
        longitude: Double,
        start: LatLng,
        end: LatLng,
        callBack: () -> Unit
    )

    /** 地图定位到指定的经纬度 */
    abstract fun centerInMap(latitude: Double, longitude: Double)

    /** 地图事件 */
    abstract fun setMapTouchListen(touchListener: MapTouchEventCallback)

    /** 请求解析经纬度位置 */
    abstract suspend fun requestLocationInformation(location: Location): String?
}
