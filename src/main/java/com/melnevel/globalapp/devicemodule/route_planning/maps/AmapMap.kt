/*
 * Adapts the AMap Android SDK to MapViewAbstractLayer. It owns one MapView and its AMap, converts
 * the SDK's click, camera and location callbacks into Location values for MapEventsCallback, and
 * draws routes, markers and a track-playback animation. Location is turned into LatLng for drawing
 * and into LatLonPoint for searches, and the toLocation overloads convert back. Drawn overlays are
 * held in shared fields (polyline, polylineBack, markerLists, arrowOverlayList, playbackOverlay)
 * so later draws can replace them, while aMap.clear in reset and deleteLine wipes the whole map at
 * once. Route planning and reverse geocoding wrap the SDK's asynchronous listeners in coroutines,
 * with an optional elevation lookup through NewApiService, and the host must forward the lifecycle
 * calls to the MapView.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.NavigateArrow
import com.amap.api.maps.model.NavigateArrowOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.commonui.menu.Display
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.config.LabFeatures
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapTouchEventCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.sportsdetail.maps.LineMode
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.util.CalculateColorFromValueUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Registers itself in init as the map's long-click, click, marker-click, camera-change and
 * my-location listener, so each of those SDK events arrives in the overrides below and is
 * forwarded as a Location.
 */
open class AmapMap(
    val context: Context,
    val callback: MapEventsCallback? = null,
) : MapViewAbstractLayer(callback), AMap.OnMapLongClickListener,
    AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener {

    /**
     * Zoom level reused by centerInMap and resetMap; it starts at 0 and only rotateMap updates it,
     * copying the live camera zoom.
     */
    private var initZoom = 0f
    private val mapView: MapView
    /**
     * Main route line; drawLine, drawGradientLine, drawSegmentLine and the playback listener
     * overwrite this reference, and removal only reaches the overlay it currently points to.
     */
    private var polyline: Polyline? = null
    /**
     * Underlay drawn beneath the main line, white or grey; kept separately so it can be replaced
     * without touching polyline.
     */
    private var polylineBack: Polyline? = null
    /**
     * Arrows from addOrUpdateArrowInMap; emptied and rebuilt on each call so arrows do not pile
     * up.
     */
    private val arrowOverlayList: MutableList<NavigateArrow> = mutableListOf()
    /**
     * Markers created by the two addMarker overloads; onMarkerClick only forwards clicks on
     * markers in this list, and removeAllMarkers empties it.
     */
    private val markerLists: MutableList<Marker> = mutableListOf()

    // 当前已应用的地图样式（在地图加载完成后重新应用）
    private var currentMapStyle: MapStyleBean? = null

    /**
     * Moving-marker animation from trackPlayback; destroyed before a new playback starts and in
     * onDestroy.
     */
    private var playbackOverlay: MovingPointOverlay? = null

    /**
     * Built once against the MapView's context, after the privacy flags and API keys are applied.
     */
    internal val geocodeSearch: GeocodeSearch
    private val routeSearch: RouteSearch
    /**
     * Obtained from mapView.map in init; all drawing and camera calls go through it.
     */
    protected var aMap: AMap

    init {
        // The privacy flags must be set before GeocodeSearch and RouteSearch below are created,
        // because the AMap search SDK refuses to initialise until privacy consent is recorded.
        // Keep these two calls first in init.
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)

        mapView = MapView(context)

        // The same key is applied to the map, search and location SDKs, before the searches below
        // are constructed; with no key available the three calls are skipped.
        val aMapKey = LocalCacheManager.getInstance().aMapKey.getOrNull()
        aMapKey?.let {
            MapsInitializer.setApiKey(it)
            ServiceSettings.getInstance().setApiKey(it)
            AMapLocationClient.setApiKey(it)
        }

        geocodeSearch = GeocodeSearch(mapView.context)

        routeSearch = RouteSearch(mapView.context)

        // The listeners are set on this AMap instance, so they stay registered for as long as the
        // MapView exists.
        aMap = mapView.map.apply {
            // 设置品牌 Logo 位置
            uiSettings.setLogoPosition(0)
            // 隐藏缩放按钮
            uiSettings.setZoomControlsEnabled(false)
            setOnMapLongClickListener(this@AmapMap)
            setOnMapClickListener(this@AmapMap)
            setOnMarkerClickListener(this@AmapMap)
            setOnCameraChangeListener(this@AmapMap)
            setOnMyLocationChangeListener(this@AmapMap)

            // 地图加载完成后再次应用当前样式
            addOnMapLoadedListener {
                // The load listener is a plain callback, so the suspend setMapStyle has to be
                // launched in a coroutine; if no style was set before loading finished, nothing
                // happens.
                currentMapStyle?.let { style ->
                    GlobalScope.launch {
                        setMapStyle(style)
                    }
                }
            }
        }
    }

    //将经纬度坐标传入后绘制箭头的方法
    private fun addArrowToMap(
        startLatLng: LatLng,
        endLatLng: LatLng,
        aMap: AMap
    ) {
        // Each arrow is a two-point NavigateArrow 3 dp wide with white top and sides, at the same
        // z-index 999 used by the route lines in this class.
        val options = NavigateArrowOptions()
            .width(SizeUtils.dp2px(3f).toFloat())
            .topColor(Color.WHITE)
            .sideColor(Color.WHITE)
            .add(startLatLng)
            .add(endLatLng)
            .zIndex(999f)
        // Kept in arrowOverlayList so the next addOrUpdateArrowInMap call can remove it.
        arrowOverlayList.add(aMap.addNavigateArrow(options))
    }

    //增加箭头的方法
    private fun addOrUpdateArrowInMap(
        locations: List<Location>,
        aMap: AMap,
    ) {
        // Old arrows go first so the result reflects only the given locations.
        arrowOverlayList.forEach { it?.remove() }
        arrowOverlayList.clear()
        //当前地图的缩放级别
        val zoomLevel: Float = aMap.cameraPosition.zoom
        val intervalDistance = zoomLevel * 0.01
        LogUtils.d("zoomLevel = $zoomLevel, intervalDistance = $intervalDistance")
        val pointList = locations.map { toLatLng(it) }
        var lastPoint: LatLng? = null
        // The loop starts at index 1 and its first pass only anchors lastPoint at point 1, so
        // point 0 never gets an arrow. After that, an arrow is drawn whenever cur is at least 800
        // from the anchor, and cur becomes the new anchor. Example with P1 to P2 at 500 and P1 to
        // P3 at 900: P1 anchors, P2 is skipped, P3 draws P2 to P3 and anchors.
        for (index in 1 until pointList.size) {
            val cur = pointList[index]
            if (lastPoint == null || AMapUtils.calculateLineDistance(lastPoint, cur) >= 800) {
                if (lastPoint != null) {
                    val disValue = AMapUtils.calculateLineDistance(lastPoint, cur)
                    LogUtils.d("距离差值 = ${disValue}")
                    // The arrow spans only the last segment, not the whole gap back to the anchor,
                    // so it lies along the route.
                    addArrowToMap(pointList[index - 1], cur, aMap)
                }
                lastPoint = cur
            }
        }
    }

    /**
     * Suspends until the SDK route callback fires and turns the first returned path into a
     * DirectionInformation. When elevation is enabled, it then adds a per-point altitude plus the
     * total climb and descent.
     */
    override suspend fun requestCalculateDirection(
        locations: List<Location>,
        routeMethod: String
    ): DirectionInformation? {
        LogUtils.d("线路规划--> 开始规划线路 locations = ${locations}" + " routeMethod = ${routeMethod}")
        val startTimeMillis = System.currentTimeMillis()
        // Copied so removeFirst and removeLast can take the endpoints without changing the
        // caller's list; only the first and last locations are sent, so intermediate points do not
        // shape the route.
        val mutableList = locations.toMutableList()
        // A new RouteSearch per call, so the listener set on it serves this request alone.
        val routeSearch = RouteSearch(mapView.context)
        val directionInformation =
            suspendCoroutine<DirectionInformation?> { continuation ->
                routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
                    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
                    }

                    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
                        // Only the first path is used, with its route built from the step
                        // polylines joined in order; a null result or an empty path list resumes
                        // with null.
                        val path = result?.paths?.firstOrNull()
                        continuation.resume(path?.let { drivePath ->
                            DirectionInformation(
                                drivePath.steps.flatMap { it.polyline }.map { toLocation(it) },
                                drivePath.distance.toDouble(),
                                null,
                                null
                            )
                        })
                    }

                    // Same conversion as the driving case, applied to walking results.
                    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
                        val path = result?.paths?.firstOrNull()
                        continuation.resume(path?.let { walkPath ->
                            DirectionInformation(
                                walkPath.steps.flatMap { it.polyline }.map { toLocation(it) },
                                walkPath.distance.toDouble(),
                                null,
                                null
                            )
                        })
                    }

                    // Same conversion again, for riding results.
                    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
                        val path = result?.paths?.firstOrNull()
                        continuation.resume(path?.let { ridePath ->
                            DirectionInformation(
                                ridePath.steps.flatMap { it.polyline }.map { toLocation(it) },
                                ridePath.distance.toDouble(),
                                null,
                                null
                            )
                        })
                    }
                })
                // routeMethod picks the query type: "CUSTOM" plans a walk, "BICYCLE" a ride and
                // "FAST" a drive.
                when (routeMethod) {
                    "CUSTOM" -> {
                        val from = mutableList.removeFirst()
                        val to = mutableList.removeLast()
                        val query = RouteSearch.WalkRouteQuery(
                            RouteSearch.FromAndTo(toLatLonPoint(from), toLatLonPoint(to))
                        )
                        LogUtils.d("线路规划--> 开始规划步行线路")
                        routeSearch.calculateWalkRouteAsyn(query)
                    }

                    "BICYCLE" -> {
                        val from = mutableList.removeFirst()
                        val to = mutableList.removeLast()
                        val query = RouteSearch.RideRouteQuery(
                            RouteSearch.FromAndTo(toLatLonPoint(from), toLatLonPoint(to))
                        )
                        LogUtils.d("线路规划--> 开始规划骑行线路")
                        routeSearch.calculateRideRouteAsyn(query)
                    }

                    "FAST" -> {
                        val from = mutableList.removeFirst()
                        val to = mutableList.removeLast()
                        val query = RouteSearch.DriveRouteQuery(
                            RouteSearch.FromAndTo(toLatLonPoint(from), toLatLonPoint(to)),
                            1,
                            null,
                            null,
                            ""
                        )
                        LogUtils.d("线路规划--> 开始规划驾车线路")
                        routeSearch.calculateDriveRouteAsyn(query)

                    }
                }
            }

        // With the elevation feature off, the SDK result is returned unchanged, with null climb
        // and descent.
        if (!LabFeatures.isSupportElevation()) return directionInformation
        // Each point passes through decrypt and is then sent as a [longitude, latitude] pair,
        // longitude first.
        val latLngList =
            directionInformation?.lineLocations?.map { it.decrypt(this) }?.map { doubleArrayOf(it.longitude, it.latitude) }
        LogUtils.d("线路规划--> 规划时长: ${System.currentTimeMillis() - startTimeMillis} 毫秒")
        // Any failure, including latLngList being null for a null route, is caught here and leaves
        // elevationList null, so the route still comes back without altitude.
        val elevationList = runCatching {
            NewApiService.getInstance().requestElevation(latLngList!!).data
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        LogUtils.d("线路规划--> 高度信息-> ${System.currentTimeMillis() - startTimeMillis} 毫秒")

        // zip pairs points and elevations by position and stops at the shorter list; each new
        // Location keeps the route point's latitude and longitude and takes the elevation as
        // altitude.
        val newLineLocations =
            if (elevationList != null) directionInformation?.lineLocations!!.zip(elevationList) { point, elevation ->
                Location(
                    point.latitude,
                    point.longitude,
                    altitude = elevation
                )
            } else directionInformation?.lineLocations

        // Climb and descent add up the differences between neighbouring elevations: for [10, 15,
        // 12, 20] the steps are +5, -3 and +8, giving up 13 and down 3. Both stay 0 without
        // elevation data.
        var up = 0.0
        var down = 0.0
        elevationList?.forEachIndexed { index, d ->
            if (index != elevationList.size - 1) {
                val diff = elevationList[index + 1] - d
                if (diff > 0) up += diff else down -= diff
            }
        }
        LogUtils.d("线路规划-->规划总时长: ${System.currentTimeMillis() - startTimeMillis} 毫秒")
        // Distance comes straight from the SDK path; a null route yields null line and distance
        // with zero climb and descent.
        return DirectionInformation(
            newLineLocations,
            directionInformation?.distance,
            up,
            down
        )
    }

    /**
     * aMap.clear removes every overlay, and removeAllMarkers also empties markerLists, while
     * polyline and polylineBack keep references to overlays already removed.
     */
    private fun reset() {
        aMap.clear()
        polyline?.remove()
        polylineBack?.remove()
        removeAllMarkers()
    }

    /** 注意
     * styleName 隐私时，关闭导航箭头
     * styleName 非隐私时，默认开启导航箭头
     */
    private fun setRoadArrowEnable(styleName: String) {
        if (styleName == "隐私") {
            aMap.setRoadArrowEnable(false)
        } else {
            aMap.setRoadArrowEnable(true)
        }
    }

    /**
     * LatLng is used for drawing and LatLonPoint for the search SDK; both take latitude first.
     */
    private fun toLatLng(location: Location): LatLng {
        return LatLng(location.latitude, location.longitude)
    }

    private fun toLatLonPoint(location: Location): LatLonPoint {
        return LatLonPoint(location.latitude, location.longitude)
    }
    internal fun toLocation(location: android.location.Location): Location {
        return Location(location.latitude, location.longitude)
    }

    internal fun toLocation(latLng: LatLng): Location {
        return Location(latLng.latitude, latLng.longitude, null)
    }

    internal fun toLocation(latLonPoint: LatLonPoint): Location {
        return Location(latLonPoint.latitude, latLonPoint.longitude)
    }

    /**
     * Draws a numbered marker by rendering R.layout.marker_amap_point off-screen with index as its
     * text and using its drawing cache as the icon. The marker goes into markerLists so clicks on
     * it are forwarded.
     */
    override fun addMarker(location: Location, index: Int): Any {
        //初始化坐标点
        val markerOptions = MarkerOptions()
        //放置标记点坐标, 设置标记覆盖物的坐标属性，即标记的地理位置
        markerOptions.position(toLatLng(location))
        markerOptions.draggable(false) // 设置标记不可拖动
        val view: View = LayoutInflater.from(context).inflate(R.layout.marker_amap_point, null)

        // The inflated root is cast to FrameLayout; a layout with another root type makes this
        // throw ClassCastException.
        val markerLayout = view as FrameLayout
        val tvMileage = view.findViewById(R.id.tvMileage) as TextView
        tvMileage.text = (index).toString()

        // 启动绘图缓存
        markerLayout.isDrawingCacheEnabled = true
        // 调用measure来设置layout的宽和高，参数我这里设置成0
        markerLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        //设置layout的长宽一致
        markerLayout.layout(
            0,
            0,
            markerLayout.measuredHeight,
            markerLayout.measuredHeight
        )
        // The text view is measured on its own so its measured height can bound it in the next
        // layout call.
        tvMileage.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        tvMileage.layout(
            (markerLayout.measuredHeight - tvMileage.width) / 2,
            0,
            markerLayout.measuredHeight,
            tvMileage.measuredHeight
        )

        //设置自定义的布局
        markerLayout.buildDrawingCache(true)
        // The view is never attached to a window, so the cache reflects only the manual measure
        // and layout above. It is then scaled by 1.3, turning a 40 by 40 cache into a 52 by 52
        // icon.
        val bitmap = markerLayout.drawingCache
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, (bitmap.width * 1.3).toInt(), (bitmap.height * 1.3).toInt(),false))

        //执行生成bitmapDescriptor
        markerOptions.icon(bitmapDescriptor)
        //设置锚点
        markerOptions.anchor(0.5f, 0.5f)
        // Flat markers lie on the map plane and turn with it rather than staying upright on
        // screen.
        markerOptions.setFlat(true)
        val marker = aMap.addMarker(markerOptions)
        // Registered so onMarkerClick accepts it and removeAllMarkers can remove it.
        markerLists.add(marker)
        return marker
    }

    /**
     * Scales the bitmap by iconSize, so a 40 by 60 bitmap at 0.5 becomes 20 by 30. The anchor is a
     * fraction of the icon size, so (0.5, 1) puts the bottom centre on the location, as
     * trackPlayback uses.
     */
    override fun addMarker(
        location: Location,
        bitmap: Bitmap,
        isTop: Boolean,
        iconSize: Double,
        anchorU: Float,
        anchorV: Float
    ): Any {
        //初始化坐标点
        val markerOptions = MarkerOptions()
        //放置标记点坐标, 设置标记覆盖物的坐标属性，即标记的地理位置
        markerOptions.position(toLatLng(location))
        markerOptions.draggable(false) // 设置标记不可拖动
        //执行生成bitmapDescriptor

        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                bitmap, (
                        bitmap.width * iconSize).toInt(),
                (bitmap.height * iconSize).toInt(), false
            )
        )
        markerOptions.icon(bitmapDescriptor)
        //设置锚点
        markerOptions.anchor(anchorU, anchorV)
        markerOptions.setFlat(true)
        val marker = aMap.addMarker(markerOptions)
        markerLists.add(marker)
        return marker
    }



    /**
     * A null zoom keeps the current camera zoom; the 100 ms animation calls onFinish only on
     * completion, and a cancelled animation calls nothing.
     */
    override fun animateCameraTo(location: Location, zoom: Double?, onFinish: (() -> Unit)?) {
        val _zoom = zoom?.toFloat() ?: aMap.cameraPosition.zoom
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                toLatLng(location), _zoom
            )
        )
        aMap.animateCamera(cameraUpdate, 100, object : AMap.CancelableCallback {
            override fun onFinish() {
                onFinish?.invoke()
            }

            override fun onCancel() {
            }
        })
    }

    override fun animateCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double,
        duration: Long,
        onFinish: (() -> Unit)?,
    ) {
        // Bounds are stretched to cover every location; the padding arguments go left from start,
        // right from end, then top and bottom, each truncated by toInt.
        val latLngBounds = LatLngBounds.builder()
        locations.map { toLatLng(it) }.forEach {
            latLngBounds.include(it)
        }
        latLngBounds.build()
        // 计算缩放比例
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            latLngBounds.build(), start.toInt(), end.toInt(), top.toInt(), bottom.toInt()
        )
        // Runs for 200 ms; as with animateCameraTo, onFinish runs only when the animation
        // completes.
        aMap.animateCamera(cameraUpdate, 200, object : AMap.CancelableCallback {
            override fun onFinish() {
                onFinish?.invoke()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * 以 initZoom 的缩放级别将地图中心移动到指定点
     * */
    override fun centerInMap(latitude: Double, longitude: Double) {
        // initZoom is still 0 until rotateMap has stored the camera zoom.
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                initZoom
            )
        )
    }

    /**
     * The bitmap is used at its own size, unlike the addMarker overloads, which scale it; marker
     * must be an AMap Marker or the cast throws.
     */
    override fun changeMarkerBitmap(marker: Any, bitmap: Bitmap) {
        (marker as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun changeMarkerType(marker: Any, markerType: MarkerType) {

    }

    /**
     * Clears all overlays, markers included, then drops the line references so later draws do not
     * act on removed polylines.
     */
    override fun deleteLine() {
        aMap.clear()
        polyline?.let {
            it.remove()
            polyline = null
        }
        polylineBack?.let {
            it.remove()
            polylineBack = null
        }
    }

    /**
     * Replaces the previous underlay with a grey 5 dp line; no z-index is set, unlike the other
     * lines here.
     */
    override fun drawBackgroundLine(locations: List<Location>) {
        polylineBack?.remove()
        polylineBack = aMap.addPolyline(
            PolylineOptions().addAll(locations.map { toLatLng(it) })
                .color(Color.parseColor("#a4a4a5"))
                .width(SizeUtils.dp2px(5f).toFloat())
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .aboveMaskLayer(true)
        )
    }

    /**
     * Draws a 5 dp white line at z-index 900 under a 4.6 dp coloured line at z-index 999, so the
     * white shows as a thin border around the route.
     */
    override fun drawGradientLine(
        locations: List<Location>,
        color: String,
        lineMode: LineMode,
        isCyclingSport: Boolean
    ) {
        //盖白色背景
        polylineBack?.remove()
        polylineBack = aMap.addPolyline(
            PolylineOptions().addAll(locations.map { toLatLng(it) })
                .color(Color.WHITE)
                .zIndex(900f)
                .width(SizeUtils.dp2px(5f).toFloat())
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .aboveMaskLayer(true)
        )

        polyline?.remove()

        // Normal mode needs no per-point colours; the other modes get one colour per location from
        // CalculateColorFromValueUtil, and isCyclingSport is passed only for speed.
        val colorList = locations.run {
            val calculateColorFromValueUtil = CalculateColorFromValueUtil(this)
            when (lineMode) {
                is LineMode.Normal -> listOf<Int>()
                is LineMode.Speed -> calculateColorFromValueUtil.getSpeedColorList(isCyclingSport)
                is LineMode.Cad -> calculateColorFromValueUtil.getCadColorList()
                is LineMode.HeartRat -> calculateColorFromValueUtil.getHeartRateColorList()
                is LineMode.Power -> calculateColorFromValueUtil.getPowerColorList()
            }
        }

        polyline = aMap.addPolyline(
            PolylineOptions()
                .addAll(locations.map { toLatLng(it) })
                .apply {
                    // Normal uses the single color string, which Color.parseColor must accept or
                    // it throws IllegalArgumentException; the other modes use colorValues, which
                    // useGradient blends between points.
                    if (lineMode == LineMode.Normal) color(Color.parseColor(color))
                    else colorValues(colorList)
                }
                .zIndex(999f)
                .width(SizeUtils.dp2px(4.6f).toFloat())
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .useGradient(true)
                .aboveMaskLayer(true)
        )
    }

    /**
     * With imgId null, draws an optional white underlay and a coloured line and stores both. With
     * an imgId, draws a textured line that is stored nowhere, so only aMap.clear in reset or
     * deleteLine removes it.
     */
    override fun drawLine(locations: List<Location>, color: String, imgId: Int?, isRemoveLine: Boolean, isDrawBackgroundLines: Boolean, lineWidth: Float, isDottedLine: Boolean) {
        if (imgId == null){
            if (isDrawBackgroundLines) {
                // With isRemoveLine false, the earlier underlay stays on the map while the field
                // moves to the new one, so repeated calls stack lines.
                if (polylineBack != null && isRemoveLine) {
                    polylineBack?.remove()
                }
                polylineBack = aMap.addPolyline(
                    PolylineOptions().addAll(locations.map { toLatLng(it) })
                        .color(Color.WHITE)
                        .zIndex(999f)
                        .width(SizeUtils.dp2px(5f).toFloat())
                        .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                        .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                        .aboveMaskLayer(true)
                )
            }
            // The same rule holds for the main line; keeping earlier lines is what lets drawLines
            // show several tracks together.
            if (polyline != null && isRemoveLine) {
                polyline?.remove()
            }
            LogUtils.d("isDottedLine = $isDottedLine")
            polyline = aMap.addPolyline(
                PolylineOptions()
                    .addAll(locations.map { toLatLng(it) })
                    .color(Color.parseColor(color))
                    .zIndex(999f)
                    .width(SizeUtils.dp2px(lineWidth).toFloat())
                    .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .useGradient(true)
                    .aboveMaskLayer(true).apply {
                        if (isDottedLine) {
                            setDottedLine(true)
                            setDottedLineType(1)
                        }
                    }
            )
        }else{
            aMap.addPolyline(PolylineOptions()
                .addAll(locations.map { toLatLng(it) })
                .width(SizeUtils.dp2px(lineWidth).toFloat())
                .setCustomTexture(BitmapDescriptorFactory.fromResource(imgId))
                .zIndex(999f)
                .width(SizeUtils.dp2px(lineWidth).toFloat())
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .useGradient(true)
                .aboveMaskLayer(true))
        }
    }

    /**
     * Each track uses the colour at the same index, so colors needs at least as many entries as
     * tracks or colors[index] throws. With isRemoveLine true, each track replaces the last and
     * only the final one stays visible.
     */
    override fun drawLines(
        tracks: List<List<Location>>,
        colors: List<String>,
        isRemoveLine: Boolean,
        isDottedLine: Boolean
    ) {
        tracks.forEachIndexed { index, locations ->
            drawLine(
                locations = locations,
                color = colors[index],
                imgId = null,
                isRemoveLine = isRemoveLine,
                isDottedLine = isDottedLine
            )
        }
    }

    /**
     * Replaces the main line with a fixed-colour 4.6 dp line and leaves polylineBack as it is.
     */
    override fun drawSegmentLine(locations: List<Location>) {
        polyline?.remove()
        polyline = aMap.addPolyline(
            PolylineOptions().addAll(locations.map { toLatLng(it) })
                .color(Color.parseColor("#FF3C1F"))
                .width(SizeUtils.dp2px(4.6f).toFloat())
                .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .aboveMaskLayer(true)
        )
    }

    /**
     * Both entries point to the same asset files and differ only in name and preview icon;
     * setMapStyle treats the one named "卫星" as the satellite map type and never reads its files.
     */
    override fun getAllMapStyleList(): List<MapStyleBean> {
        val styles = arrayListOf<MapStyleBean>()
        styles.add(
            MapStyleBean(
                "amap_standard_style.data",
                "amap_standard_style_extra.data",
                "标准",
                R.mipmap.ic_amap_standard
            )
        )
        styles.add(
            MapStyleBean(
                "amap_standard_style.data",
                "amap_standard_style_extra.data",
                "卫星",
                R.mipmap.ic_amap_satellite
            )
        )
        return styles
    }

    /**
     * Only the single-argument callback forwards the bitmap; a null screenshot means onComplete is
     * never called.
     */
    override fun getMapScreenShot(onComplete: (Bitmap) -> Unit) {
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?) {
                bitmap?.let { onComplete(it) }
            }

            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
            }
        })
    }

    override fun getMapZoom(): Double {
        return aMap.cameraPosition.zoom.toDouble()
    }

    /**
     * marker must be an AMap Marker, as the addMarker overloads return; any other type makes the
     * cast throw.
     */
    override fun getMarkerLocation(marker: Any): Location {
        return toLocation((marker as Marker).position)
    }

    override fun getView() = mapView

    /**
     * Moves without animation; a null zoom keeps the current zoom.
     */
    override fun moveCameraTo(location: Location, zoom: Double?) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                toLatLng(location), zoom?.toFloat() ?: aMap.cameraPosition.zoom
            )
        )
        aMap.moveCamera(cameraUpdate)
    }

    /**
     * Same bounds and padding rules as animateCameraToBound, applied at once with no animation or
     * completion callback.
     */
    override fun moveCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double
    ) {
        val latLngBounds = LatLngBounds.builder()
        locations.map { toLatLng(it) }.forEach {
            latLngBounds.include(it)
        }
        latLngBounds.build()
        // 计算缩放比例
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            latLngBounds.build(), start.toInt(), end.toInt(), top.toInt(), bottom.toInt()
        )
        aMap.moveCamera(cameraUpdate)
    }

    override fun moveMarker(marker: Any, location: Location) {
        (marker as Marker).position = toLatLng(location)
    }

    /**
     * Fires repeatedly while the camera moves and only notifies onCameraMoveCallback; the
     * MapEventsCallback hears about the move only when it ends.
     */
    override fun onCameraChange(p0: CameraPosition?) {
        p0?.let {
            onCameraMoveCallback?.invoke(toLocation(it.target))
        }
    }

    /**
     * A null position from the SDK is ignored.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        p0?.let {
            callback?.onCameraMove(toLocation(it.target))
            onCameraMoveCallback?.invoke(toLocation(it.target))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d("---onCreate")
        mapView.onCreate(savedInstanceState)
    }

    /**
     * The playback overlay is destroyed before the MapView because it drives a marker on this map.
     */
    override fun onDestroy() {
        //销毁资源
        LogUtils.d("---onDestroy 销毁高德地图 停止定位")
        playbackOverlay?.destroy()
        playbackOverlay = null
        mapView.onDestroy()
    }

    override fun onMapClick(p0: LatLng?) {
        p0?.let {
            callback?.onMapClick(toLocation(it))
        }
    }

    override fun onMapLongClick(p0: LatLng?) {
        p0?.let {
            callback?.onMapLongClick(toLocation(it))
        }
    }

    /**
     * Returns true in every case, so the event is always consumed; markers outside markerLists,
     * such as the playback marker, produce no callback.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        if (!markerLists.contains(p0)) {
            return true
        }
        p0?.let {
            callback?.onMarkerClick(p0, toLocation(it.position))
        }
        return true
    }

    /**
     * Every field is read with a safe call so the log line also works for a null location.
     */
    override fun onMyLocationChange(p0: android.location.Location?) {
        val longitude = p0?.longitude
        val latitude = p0?.latitude
        val altitude = p0?.altitude
        val speed = p0?.speed
        val bearing = p0?.bearing
        val accuracy = p0?.accuracy
        val provider = p0?.provider
        val time = p0?.time
        val extras = p0?.extras
        LogUtils.d("高德地图 监听定位改变 经度 = $longitude 纬度 = $latitude 海拔 = $altitude 速度 = $speed 方向 = $bearing 精度 = $accuracy 定位方式 = $provider 定位时间 = $time 定位信息 = $extras")
        if (p0 == null) return
        // A location at exactly 0,0 is dropped before reaching either callback, as is a null one.
        if (p0.longitude == 0.0 && p0.latitude == 0.0) return
        callback?.onIndicatorPositionChanged(toLocation(p0))
        onMyLocationChangeCallback?.invoke(p0)
    }

    override fun onPause() {
        //在activity执行onPause时执行mMapView. onPause () ，暂停绘制地图
        LogUtils.d("---onPause")
        mapView.onPause()
    }

    override fun onResume() {
        //在activity恢复时执行mMapView. onResume () ，重新绘制加载地图
        LogUtils.d("---onResume")
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        LogUtils.d("---onSaveInstanceState")
        mapView.onSaveInstanceState(outState)
    }

    override fun removeAllMarkers() {
        markerLists.forEach { marker ->
            marker.remove()
        }
        markerLists.clear()
    }

    /**
     * Removes the marker from the map only; it stays in markerLists until removeAllMarkers.
     */
    override fun removeMarker(marker: Any) {
        (marker as Marker).remove()
    }

    /**
     * Each call uses its own geocode search. An empty string is returned when no city is found.
     * The search covers a 500 m radius.
     */
    suspend fun requestCityName(location: Location): String = suspendCancellableCoroutine {
        // The SDK callback resumes the continuation; rCode is not checked, so a failed search also
        // resumes with an empty string.
        val geocodeSearch = GeocodeSearch(mapView.context)
        val query = RegeocodeQuery(
            LatLonPoint(location.latitude, location.longitude), 500f,
            GeocodeSearch.AMAP
        )// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // If withTimeout has already cancelled the coroutine, this late resume is ignored
                // by the cancellable continuation.
                it.resume(result?.regeocodeAddress?.city ?: "")
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
            }
        }) // 设置逆地理编码监听
        //异步请求
        geocodeSearch.getFromLocationAsyn(query)
    }

    /**
     * Bounds requestCityName to 10 seconds; a timeout returns null, while a search that finds no
     * city still returns the empty string.
     */
    override suspend fun requestLocationInformation(location: Location): String? {
        return try {
            withTimeout(10_000) {
                requestCityName(location)
            }
        } catch (e: TimeoutCancellationException) {
            LogUtils.e("高德逆地理编码 请求超时")
            null
        }
    }

    override fun resetMap(
        angle: Float,
        latitude: Double,
        longitude: Double,
        start: LatLng,
        end: LatLng,
        callBack: () -> Unit
    ) {
        // Returns to the centre using the zoom saved by rotateMap, zero tilt and the given
        // bearing, over 600 ms.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                initZoom,
                0f,
                angle
            )
        )
        aMap.animateCamera(cameraUpdate, 600, object : AMap.CancelableCallback {
            override fun onFinish() {
                callBack()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Saves the current zoom into initZoom before rotating, so resetMap and centerInMap can come
     * back to it; the camera keeps that zoom with zero tilt and bearing angle, over 600 ms.
     */
    override fun rotateMap(angle: Float, latitude: Double, longitude: Double, callBack: () -> Unit) {
        initZoom = aMap.cameraPosition.zoom
        LogUtils.d("当前的缩放比例 1111 ===== zoom ${aMap.cameraPosition.zoom} angle ===== ${aMap.cameraPosition.bearing}")
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                initZoom,
                0f,
                angle
            )
        )
        aMap.animateCamera(cameraUpdate, 600, object : AMap.CancelableCallback {
            override fun onFinish() {
                callBack()
            }

            override fun onCancel() {
            }
        })
        LogUtils.d("当前的缩放比例 2222 ===== zoom ${aMap.cameraPosition.zoom} angle ===== ${aMap.cameraPosition.bearing}")
    }

    override fun setAllGesturesEnabled(isEnable: Boolean) {
        aMap.uiSettings.setAllGesturesEnabled(isEnable)
    }

    override fun setCompressMargin(margin: Float) {
        //暂时使用不到
    }

    /**
     * Stores the style before applying it so the load listener in init can re-apply it, and it
     * stays stored even if applying fails. Any exception, such as an absent asset file or a null
     * styleExtra, makes the result false.
     */
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean {
        currentMapStyle = mapStyleBean
        return runCatching {
            // Satellite is chosen by style name alone and only switches the map type; road arrows
            // are left as they were.
            if (mapStyleBean.styleName == "卫星") {
                aMap.mapType = AMap.MAP_TYPE_SATELLITE
            } else {
                aMap.mapType = AMap.MAP_TYPE_NORMAL
                val assets = context.assets
                // Both asset streams are closed by use once read.
                val styleData = assets?.open(mapStyleBean.style)?.use { it.readBytes() }
                val styleExtraData = assets?.open(mapStyleBean.styleExtra!!)?.use { it.readBytes() }

                aMap.setCustomMapStyle(
                    CustomMapStyleOptions().apply {
                        setEnable(true)
                        setStyleData(styleData)
                        setStyleExtraData(styleExtraData)
                    }
                )
                // 当前样式名称为隐私时，关闭导航箭头，其他情况默认开启
                setRoadArrowEnable(mapStyleBean.styleName)
            }
        }.isSuccess
    }

    /**
     * Replaces any earlier touch listener on the map; only down, up and cancel are forwarded, so
     * moves produce no calls.
     */
    override fun setMapTouchListen(touchListener: MapTouchEventCallback) {
        aMap.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchListener.onTouchBegin()
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    touchListener.onTouchEnd()
                }
            }
        }
    }

    /**
     * Each call builds a fresh style with the icon scaled to 80%, a 1000 interval and matching
     * fill and stroke colours, and sets it before toggling the layer.
     */
    override fun setMyLocationEnabled(isEnable: Boolean) {
        val myLocationStyle = MyLocationStyle().run {
            //设置高德定位蓝点的Icon图标方案
            val currentLocation =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_my_location)
            val newBitmap =
                Bitmap.createScaledBitmap(currentLocation, (currentLocation.width * 0.8).toInt(), (currentLocation.height * 0.8).toInt(), false)
            myLocationIcon(BitmapDescriptorFactory.fromBitmap(newBitmap))
            //设置连续定位的间隔，单位为毫秒
            interval(1000)
            anchor(0.5f, 0.5f)
            //设置定位精度圆的填充颜色 值是一个十六进制颜色值 透明度+颜色码 透明度 10%(19) 20%（33）30% (4D) 40% (66) 50% (7F) 60% (99) 70% (B2) 80% (CC) 90% (E5) 100% (FF)
            radiusFillColor(Color.argb(204, 173, 216, 230))
            strokeColor(Color.argb(204, 173, 216, 230))
            // 设置定位蓝点的展现模式
            myLocationType(5)
        }

        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = isEnable
    }

    /**
     * Besides the satellite type, this hides map text and moves the logo out of view. The style is
     * stored, but the load listener re-applies it through setMapStyle, not through this method.
     */
    override suspend fun setSatelliteMapStyle(mapStyleBean: MapStyleBean): Boolean {
        currentMapStyle = mapStyleBean
        return runCatching {
             aMap.mapType = AMap.MAP_TYPE_SATELLITE  //卫星图层
            aMap.showMapText(false)// 设置地图不显示文字
            //设置logo底部边距为负值以隐藏logo
            aMap.uiSettings.setLogoBottomMargin(-200)
        }.isSuccess
    }

    /**
     * Always enables the location layer, with a transparent accuracy circle and an icon copied at
     * scale 1.0, so its size is unchanged.
     */
    override fun showUserLocation() {
        val myLocationStyle: MyLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        // 设置定位蓝点的展现模式
        myLocationStyle.myLocationType(6)
        myLocationStyle.strokeWidth(0f) // 设置圆形的边框粗细
        myLocationStyle.strokeColor(Color.TRANSPARENT) // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT) // 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true)
        val currentLocation = BitmapFactory.decodeResource(context.resources,  R.mipmap.current_location)
        val newBitmap = Bitmap.createScaledBitmap(currentLocation, (currentLocation.width * 1.0).toInt(), (currentLocation.height * 1.0).toInt(), false)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(newBitmap))
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = true
    }

    /**
     * Replays a track: clears the map, moves a marker along the points over totalDuration, grows a
     * coloured line behind it on each move and places start and end markers. onMoving gets the
     * current index and the overlay; onComplete runs once, when the last segment begins.
     */
    override fun trackPlayback(
        locations: List<Location>,
        color: String,
        totalDuration: Int,
        startResId: Int,
        endResId: Int,
        onMoving: (Int, Any) -> Unit,
        onComplete: () -> Unit
    ) {
        // The previous playback is destroyed before reset clears the map, so two animations never
        // drive this map.
        playbackOverlay?.destroy()
        reset()
        val pointListData = locations.map {
            LatLng(it.latitude, it.longitude)
        }.toMutableList()
        LogUtils.e("trackPlayback point size1 = ${locations.size}, list = ${pointListData.size}, totalDuration = $totalDuration")

        // All three arrow images are scaled to the same 40 dp square, so they differ only in
        // artwork.
        val arrowNo = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.mipmap.dynamic_arrow_small_no_arrow),
            Display.dip2px(context, 40.0f),
            Display.dip2px(context, 40.0f),
            false
        )

        val arrowNoMid = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.mipmap.dynamic_arrow_middle_no_arrow),
            Display.dip2px(context, 40.0f),
            Display.dip2px(context, 40.0f),
            false
        )

        val arrowNoBigger = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.mipmap.dynamic_arrow_big_no_arrow),
            Display.dip2px(context, 40.0f),
            Display.dip2px(context, 40.0f),
            false
        )

        //平滑移动
        val icons = arrayListOf(
            BitmapDescriptorFactory.fromBitmap(arrowNo),
            BitmapDescriptorFactory.fromBitmap(arrowNoMid),
            BitmapDescriptorFactory.fromBitmap(arrowNoBigger),
            BitmapDescriptorFactory.fromBitmap(arrowNoMid)
        )
        // The four icons (small, middle, big, middle) become frames of a single marker; it is not
        // added to markerLists, so clicks on it are ignored.
        val movingPointOverlay = MovingPointOverlay(
            aMap,
            aMap.addMarker(MarkerOptions().icons(icons).anchor(0.5f, 0.5f))
        )
        playbackOverlay = movingPointOverlay

        // Searches for the point nearest the first point; since the target is the first point
        // itself, the index is normally 0 and the whole track is replayed. The point at that index
        // is overwritten with the first point and the list is cut from there.
        val nearestPoint = pointListData[0]
        val indexTem = SpatialRelationUtil.calShortestDistancePoint(pointListData, nearestPoint)
        pointListData[indexTem.first] = nearestPoint
        // subList is a view of pointListData, so the animation and the line-growing code below
        // read the same points.
        val drivePoint = pointListData.subList(indexTem.first, pointListData.size)
        LogUtils.e("trackPlayback point size2 = ${drivePoint.size}")
        movingPointOverlay.setPoints(drivePoint)
        movingPointOverlay.setTotalDuration(totalDuration)
        val point = locations[0]
        val bitmap = BitmapFactory.decodeResource(context.resources, startResId)
        // The start marker sits bottom-centre on the first location and is turned -90 degrees
        // during playback, then set back to 0 on completion.
        val startMarker = addMarker(point, bitmap, true, anchorV = 1f)
        (startMarker as? Marker)?.rotateAngle = -90f

        var isFinished = false
        movingPointOverlay.setMoveListener { distance ->
            LogUtils.e("smoothMarker index" + movingPointOverlay.index + " " + "距离米 $distance")
            // Each move adds a new polyline from the first point through index + 1 and does not
            // remove earlier ones. runCatching stops an out-of-range end near the last point from
            // throwing, leaving that polyline without points.
            polyline = aMap.addPolyline(
                PolylineOptions().apply {
                    runCatching {
                        addAll(pointListData.subList(0, movingPointOverlay.index + 2))
                    }
                }
                    .color(Color.parseColor(color))
                    .zIndex(999f)
                    .width(SizeUtils.dp2px(3f).toFloat())
                    .lineCapType(PolylineOptions.LineCapType.LineCapButt)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .aboveMaskLayer(true)
            )
            onMoving(movingPointOverlay.index, movingPointOverlay)
            // Completion is reached when the last segment begins: with 10 points, that is index 8.
            // isFinished stops later callbacks at the same index from adding a second end marker
            // or calling onComplete again.
            if (!isFinished && movingPointOverlay.index == drivePoint.size - 2) {
                isFinished = true
                val lasLocation = locations[locations.size - 1]
                val bitmap = BitmapFactory.decodeResource(context.resources, endResId)
                addMarker(lasLocation, bitmap, true, anchorV = 1f)
                (startMarker as? Marker)?.rotateAngle = 0f
                onComplete()
                // Only the moving marker is removed; the drawn line and the start and end markers
                // remain.
                movingPointOverlay.removeMarker()
            }
        }
        // Started after the listener is set so the first move is reported.
        movingPointOverlay.startSmoothMove()
    }
}
