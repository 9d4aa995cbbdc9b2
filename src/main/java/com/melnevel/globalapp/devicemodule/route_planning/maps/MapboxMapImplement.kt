/*
 * Wraps a Mapbox MapView behind the app's MapViewAbstractLayer. The constructor builds the view,
 * its two marker managers and a navigation instance, and every later call works on the shared
 * mapboxMap. Most drawing and camera calls run inside mapboxMap.getStyle, so they wait until a
 * style is loaded. The line-drawing calls that add arrows then move the marker layers "points" and
 * "top_point" above those arrows. Gestures and location-indicator events go out through
 * MapEventsCallback. Route, elevation and address lookups are suspend functions that turn SDK
 * callbacks into return values, and top-level expressions at the start scale widths and sizes by
 * zoom.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineScaleValue
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import com.amap.api.maps.model.LatLng
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.config.LabFeatures
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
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
import com.melnevel.globalapp.util.ReverseGeocodingUtils
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.common.DownloadOptions
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.MapboxNavigationProvider
import com.mapbox.search.ResponseInfo
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchCallback
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.result.SearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine


/**
 * 定义路线样式
 */
val routeLineBorderExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.5f, 13.5f, 1f),
    )
)

/**
 * Route line width by zoom, built the same way as the border expression above: here one stop at
 * zoom 16.0 gives 8.0 × 1 = 8.0, while the border has one stop at zoom 16.5 giving 13.5 × 1 =
 * 13.5.
 */
val routeLineExpression = buildScalingExpression(
    listOf(
        RouteLineScaleValue(16.0f, 8.0f, 1f)
    )
)

/**
 * Arrow size interpolated linearly over the current zoom; its only stop pairs zoom 10.0 with size
 * 0.4.
 */
val arrowSizeExpression = Expression.interpolate {
    linear()
    zoom()
    stop {
        literal(10.0)
        literal(0.4)
    }
}


/**
 * Builds an interpolate expression with an exponential curve of base 1.5 over the current zoom,
 * and adds one stop per entry. Each stop's input is scaleStop and its output is scaleMultiplier ×
 * scale, so RouteLineScaleValue(16.0f, 8.0f, 1f) adds the pair zoom 16.0 → 8.0. The curve is added
 * first and zoom() second because interpolate takes its curve type, then its input, then the stop
 * pairs.
 */
fun buildScalingExpression(scalingValues: List<RouteLineScaleValue>): Expression {
    val baseExpression = Expression.exponential {
        literal(1.5)
    }
    return Expression.ExpressionBuilder("interpolate").apply {
        addArgument(baseExpression)
        zoom()
        for (value in scalingValues) {
            stop {
                literal(value.scaleStop)
                product {
                    literal(value.scaleMultiplier)
                    literal(value.scale)
                }
            }
        }
    }.build()
}



//mapboxKey = Token
open class MapboxMapImplement(val context: Context, val callback: MapEventsCallback? = null) :
    MapViewAbstractLayer(callback), OnCameraChangeListener, OnMapLongClickListener, OnPointAnnotationClickListener,
    OnMapClickListener, OnIndicatorPositionChangedListener, OnMoveListener {

    /**
     * Access token for the map resources and for each MapboxNavigation created here; the search
     * engine reads the same config value directly.
     */
    private val mapboxKey = ConstantConfig.mapboxKey
    lateinit var mapView: MapView
    /**
     * Reverse geocoder used by requestLocationInformation whenever the system geocoder is not
     * selected.
     */
    private var searchEngine = SearchEngine.createSearchEngine(SearchEngineSettings(ConstantConfig.mapboxKey))
    /**
     * Created on first use; with LazyThreadSafetyMode.NONE nothing synchronizes that first
     * creation.
     */
    private val reverseGeocodingUtils: ReverseGeocodingUtils by lazy(LazyThreadSafetyMode.NONE) { ReverseGeocodingUtils() }

    /**
     * Set once in init from the view; internal so that MapboxMapImplementSetMapStyleListener in
     * this package can read it.
     */
    internal lateinit var mapboxMap: MapboxMap
    /**
     * Manager for markers in the "top_point" layer, which the drawing calls keep above the
     * "points" layer.
     */
    private lateinit var topPointAnnotationManager: PointAnnotationManager
    /**
     * Manager for numbered waypoint markers and for bitmap markers added with isTop false; its
     * "points" layer is created directly beneath "top_point".
     */
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var lineAnnotationManager: PolylineAnnotationManager
    /**
     * Used for route requests; onResume replaces it when it has been destroyed.
     */
    private lateinit var mapboxNavigation: MapboxNavigation

    @Volatile
    private var useSystemReverseGeocoding = false

    /**
     * The setup runs in a fixed order: the MapView needs the token first, the annotation managers
     * need the view, and listeners are attached to the map and to pointAnnotationManager only once
     * both exist.
     */
    init {
        val options = MapInitOptions(
            context = context,
            resourceOptions = ResourceOptions.Builder()
                .accessToken(mapboxKey)
                .build()
        )
        mapView = MapView(context, options)
        mapView.run {
            // Each gesture starts as the inverse of the base class's isIgnoreUserInput;
            // setIsIgnoreUserInput applies the same eight flags again later.
            gestures.run {
                rotateEnabled = !isIgnoreUserInput
                pinchToZoomEnabled = !isIgnoreUserInput
                scrollEnabled = !isIgnoreUserInput
                pitchEnabled = !isIgnoreUserInput
                doubleTapToZoomInEnabled = !isIgnoreUserInput
                doubleTouchToZoomOutEnabled = !isIgnoreUserInput
                quickZoomEnabled = !isIgnoreUserInput
                scrollDecelerationEnabled = !isIgnoreUserInput
            }
            scalebar.enabled = false
            attribution.enabled = false
            mapboxMap = getMapboxMap()
            // Caps the zoom at 16.0 for every camera change, so bound fits and flyTo requests for
            // a closer zoom are held at 16.0.
            mapboxMap.setBounds(CameraBoundsOptions.Builder().maxZoom(16.0).build())

            // Sets a starting center right away; unlike most calls here, this one does not wait
            // for the style.
            setTheInitialPositionOfTheMapCamera(mapboxMap)

            // 地图标注使用系统语言
            val locale = resources.configuration.locale
            // Runs once the style is ready and puts map labels in the device locale read above; a
            // style loaded later through setMapStyle is localized by its own listener.
            mapboxMap.getStyle {
                it.localizeLabels(locale)
            }

            annotations.run {
                // The top manager must be created first, because the next manager names
                // "top_point" as its belowLayerId and so inserts "points" beneath it.
                topPointAnnotationManager = createPointAnnotationManager(
                    AnnotationConfig(layerId = "top_point")
                )
                pointAnnotationManager = createPointAnnotationManager(
                    AnnotationConfig(belowLayerId = "top_point", layerId = "points")
                )
                lineAnnotationManager = createPolylineAnnotationManager()
            }
            mapboxMap.run {
                // This instance is registered for clicks, long clicks, moves and camera changes;
                // the overrides near the end pass those events on to callback.
                addOnMapClickListener(this@MapboxMapImplement)
                addOnMapLongClickListener(this@MapboxMapImplement)
                addOnMoveListener(this@MapboxMapImplement)
                addOnCameraChangeListener(this@MapboxMapImplement)
            }
            // Only markers in pointAnnotationManager report clicks; the top manager has no click
            // listener.
            pointAnnotationManager.addClickListener(this@MapboxMapImplement)
            mapboxNavigation =
                MapboxNavigationProvider.create(NavigationOptions.Builder(context).accessToken(mapboxKey).build())
            // 初始化时，就判断是否使用系统反向地理编码
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception from the config request is swallowed by runCatching, and the flag
                // then keeps its false value.
                runCatching {
                    NewApiService.getInstance()
                        .getGlobalConfigList(GetGlobalConfigListRequestBean(listOf("UseSystematicGeocoding")))
                        .data
                }.onSuccess { globalList ->
                    LogUtils.d("读取配置 是否使用系统反向地理编码  = $globalList")
                    // Picks the entry whose type matches the requested key; a missing entry or a
                    // null value gives false.
                    useSystemReverseGeocoding = globalList.find { it.type == "UseSystematicGeocoding" }?.value ?: false
                }
            }
            // Installs an interceptor on the shared Mapbox HTTP service that hands back each
            // request, download and response as it receives them.
            HttpServiceFactory.getInstance().setInterceptor(
                object : HttpServiceInterceptorInterface {
                    override fun onRequest(request: HttpRequest): HttpRequest = request

                    override fun onDownload(download: DownloadOptions): DownloadOptions = download

                    override fun onResponse(response: HttpResponse): HttpResponse = response
                }
            )
        }
    }


    private fun setTheInitialPositionOfTheMapCamera(mapboxMap: MapboxMap) {
        var defaultLocationLatitude = 22.55
        var defaultLocationLongitude = 114.06

        if (LocalCacheManager.getInstance().isNotObtainedUserLocation()) {
            //还未获取到用户位置

        } else {
            //已经获取到用户位置
            runCatching {
                defaultLocationLatitude = LocalCacheManager.getInstance().userLat.toDouble()
                defaultLocationLongitude = LocalCacheManager.getInstance().userLng.toDouble()
            }
        }
        LogUtils.d("defaultLocationLatitude = $defaultLocationLatitude, defaultLocationLongitude = $defaultLocationLongitude")

        // Point.fromLngLat takes longitude first, the reverse of the order in which the two values
        // are declared.
        val defaultCameraOptions = CameraOptions.Builder()
            .center(Point.fromLngLat(defaultLocationLongitude, defaultLocationLatitude)).zoom(3.0)
            .build()
        mapboxMap.setCamera(defaultCameraOptions)
    }

    override fun getMapZoom(): Double = mapboxMap.cameraState.zoom
    /**
     * Flies to the point over 600 ms while turning the map to bearing angle. callBack runs from
     * onAnimationEnd, which Android also calls after a cancelled animation.
     */
    override fun rotateMap(angle: Float, latitude: Double, longitude: Double, callBack: () -> Unit) {
        mapboxMap.flyTo(
            CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude)).bearing(angle.toDouble()).build(),
            MapAnimationOptions.Builder().duration(600).animatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callBack()
                }
            }).build()
        )
    }

    /**
     * The base class stores the flag first, so the block below reads the new isIgnoreUserInput.
     * The block waits for the style, so the gesture flags change only once a style is loaded.
     */
    override fun setIsIgnoreUserInput(isIgnore: Boolean) {
        super.setIsIgnoreUserInput(isIgnore)
        mapboxMap.getStyle {
            mapView.gestures.run {
                rotateEnabled = !isIgnoreUserInput
                pinchToZoomEnabled = !isIgnoreUserInput
                scrollEnabled = !isIgnoreUserInput
                pitchEnabled = !isIgnoreUserInput
                doubleTapToZoomInEnabled = !isIgnoreUserInput
                doubleTouchToZoomOutEnabled = !isIgnoreUserInput
                quickZoomEnabled = !isIgnoreUserInput
                scrollDecelerationEnabled = !isIgnoreUserInput
            }
        }
    }

    /**
     * The position listener is removed before it is added again, so repeated calls do not register
     * this instance twice. The puck then takes its bearing from the device heading.
     */
    override fun showUserLocation() {
        //是否需要显示方向箭头
        mapboxMap.getStyle {
            mapView.location.removeOnIndicatorPositionChangedListener(this)
            mapView.location
                .updateSettings {
                    this.enabled = true
                }
            mapView.location2.puckBearingEnabled = true
            mapView.location2.puckBearingSource = PuckBearingSource.HEADING
            mapView.location.addOnIndicatorPositionChangedListener(this)
        }

    }

    //mapView animateCamera
    override fun animateCameraTo(location: Location, zoom: Double?, onFinish: (() -> Unit)?) {
        // Scrolling is switched off for the 500 ms flight so the user cannot drag the map
        // mid-flight, and onAnimationEnd restores it to match isIgnoreUserInput. A null zoom keeps
        // the current zoom level.
        mapboxMap.getStyle {
            mapView.gestures.scrollEnabled = false
            mapboxMap.flyTo(
                CameraOptions.Builder().center(toPoint(location))
                    .apply {
                        zoom?.let {
                            zoom(it)
                        }
                    }.build(),
                MapAnimationOptions.Builder().duration(500).animatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            mapView.gestures.scrollEnabled = !isIgnoreUserInput
                            onFinish?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    }
                ).build()
            )
        }

    }

    /**
     * Moves the compass to the top-start corner, offset by margin from both the left and the top
     * edge.
     */
    override fun setCompressMargin(margin: Float) {
        mapboxMap.getStyle {
            mapView.compass.updateSettings {
                this.position = Gravity.TOP or Gravity.START
                this.marginLeft = margin
                this.marginTop = margin
            }
        }

    }

    /**
     * Jumps without animation; only the center is set, so zoom and bearing stay as they are.
     */
    override fun centerInMap(latitude: Double, longitude: Double) {
        mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude)).build())
    }

    /**
     * The position listener is removed on every call and added back only when enabling with
     * location permission granted. Without permission nothing else changes, so the indicator keeps
     * its previous settings.
     */
    override fun setMyLocationEnabled(isEnable: Boolean) {
        mapView.location.run {
            removeOnIndicatorPositionChangedListener(this@MapboxMapImplement)
            if (PermissionsManager.areLocationPermissionsGranted(context)) {//检测权限 未开启的话 会报错
                updateSettings {
                    this.enabled = isEnable
                }
                updateSettings {
                    this.locationPuck =
                        LocationPuck2D(
                            topImage = AppCompatResources.getDrawable(context, R.drawable.mapbox_user_icon),
                            shadowImage = AppCompatResources.getDrawable(context, R.drawable.mapbox_user_icon_shadow)
                        )
                }
                addOnIndicatorBearingChangedListener(OnIndicatorBearingChangedListener { })
                if (isEnable) addOnIndicatorPositionChangedListener(this@MapboxMapImplement)
            }
        }
    }

    /**
     * Accepts only the PointAnnotation objects returned by addMarker; any other type throws
     * ClassCastException.
     */
    override fun getMarkerLocation(marker: Any): Location = toLocation((marker as PointAnnotation).point)

    override fun getView(): MapView = mapView

    /**
     * Returns the two selectable styles in display order: a streets style first, then Mapbox
     * satellite streets.
     */
    override fun getAllMapStyleList(): List<MapStyleBean> {
        val list = mutableListOf<MapStyleBean>()
        list.add(
            MapStyleBean(
                "mapbox://styles/example-account/example-style-id", null, "Streets",
                R.mipmap.ic_map_style_streets
            )
        )
        list.add(
            MapStyleBean(
                "mapbox://styles/mapbox/satellite-streets-v11", null, "Satellite Streets",
                R.mipmap.ic_map_style_satellit
            )
        )
        return list
    }

    /**
     * Numbered waypoint marker in the "points" layer: the icon is decoded from resources on each
     * call, drawn at 1.3× size, with index as white text over it.
     */
    override fun addMarker(location: Location, index: Int): Any {
        return pointAnnotationManager.create(
            PointAnnotationOptions()
                .withPoint(toPoint(location))
                .withIconImage(BitmapFactory.decodeResource(context.resources, R.mipmap.waypoint_mark))
                .withTextField(index.toString()).withTextColor("#FFFFFF")
                .withIconSize(1.3)
        )
    }

    override fun addMarker(
        location: Location,
        bitmap: Bitmap,
        isTop: Boolean,
        iconSize: Double,
        anchorU: Float,
        anchorV: Float,
    ): Any {
        // isTop chooses the layer: top markers go into "top_point", above the regular "points"
        // markers.
        val manager = if (isTop) topPointAnnotationManager else pointAnnotationManager
        return manager.create(
            PointAnnotationOptions()
                .withPoint(toPoint(location))
                .withIconImage(bitmap)
                .withIconSize(iconSize)
        )
    }

    /**
     * Callers hold markers as Any and it is not tracked which manager created one, so both
     * managers are asked to update it.
     */
    override fun moveMarker(marker: Any, location: Location) {
        (marker as PointAnnotation).point = toPoint(location)
        pointAnnotationManager.update(marker)
        topPointAnnotationManager.update(marker)
    }

    /**
     * Deleted through both managers for the same reason as in moveMarker.
     */
    override fun removeMarker(marker: Any) {
        topPointAnnotationManager.delete(marker as PointAnnotation)
        pointAnnotationManager.delete(marker)
    }

    override fun removeAllMarkers() {
        topPointAnnotationManager.deleteAll()
        pointAnnotationManager.deleteAll()
    }

    /**
     * Swaps the icon, then pushes the change through both managers as moveMarker does.
     */
    override fun changeMarkerBitmap(marker: Any, bitmap: Bitmap) {
        (marker as PointAnnotation).setIconImageBitmap(bitmap)
        pointAnnotationManager.update(marker)
        topPointAnnotationManager.update(marker)
    }

    override fun changeMarkerType(marker: Any, markerType: MarkerType) {}

    /**
     * Removes the "route", "border" and "arrow" layers and the layers of drawLines' tracks 0 and
     * 1. Sources are kept, so the next draw call only refills them. The style is read
     * synchronously, and nothing happens when no style is loaded yet.
     */
    override fun deleteLine() {
        val style = mapboxMap.getStyle()
        if (style != null) {
            if (style.styleLayerExists("route")) {
                style.removeStyleLayer("route")
            }
            if (style.styleLayerExists("border")) {
                style.removeStyleLayer("border")
            }
            if (style.styleLayerExists("arrow")) {
                style.removeStyleLayer("arrow")
            }
            for (index in 0..1) {
                if (style.styleLayerExists("route$index")) {
                    style.removeStyleLayer("route$index")
                }
                if (style.styleLayerExists("border$index")) {
                    style.removeStyleLayer("border$index")
                }
                if (style.styleLayerExists("arrow$index")) {
                    style.removeStyleLayer("arrow$index")
                }
            }
        }
    }

    /**
     * Draws a red line with direction arrows from "segment-source". The source gets new geometry
     * on every call, but the "segment" and "arrow" layers are each created only once, so a later
     * call changes the shape and not the styling. If drawLine made "arrow" first, that layer stays
     * bound to "arrow-source".
     */
    override fun drawSegmentLine(locations: List<Location>) {
        mapboxMap.getStyle {
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow)
            // Registers the arrow bitmap under the id that every arrow symbol layer refers to; the
            // bitmap is decoded again on each call.
            it.addImage("arrow-image", icon)
            val lineFeature = Feature.fromGeometry(LineString.fromLngLats(locations.map { toPoint(it) }))
            if (it.styleSourceExists("segment-source")) {
                it.getSourceAs<GeoJsonSource>("segment-source")?.feature(lineFeature)
            } else {
                geoJsonSource("segment-source") {
                    feature(lineFeature)
                }.bindTo(it)
            }
            if (!it.styleLayerExists("segment")) {
                LineLayer("segment", "segment-source").apply {
                    if (it.styleLayerExists("segment")) {
                        it.removeStyleLayer("segment")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(4.6)
                    lineColor("#ff3c1f")
                    lineOpacity(1.0)
                }.bindTo(it)
            }
            //id:String , sourceId:String, 一个layer必须关联一个sourceId
            if (!it.styleLayerExists("arrow")) {
                symbolLayer("arrow", "segment-source") {
                    iconImage("arrow-image")
                    symbolPlacement(SymbolPlacement.LINE)
                    symbolSpacing(40.0)
                    iconIgnorePlacement(false)
                    iconAllowOverlap(true)
                    iconSize(0.6)
                    iconRotationAlignment(IconRotationAlignment.MAP)
                }.bindTo(it)
            }
            // The first argument of LayerPosition is the layer to sit above, so regular markers
            // end up over the arrows and top markers over regular markers.
            it.moveStyleLayer("points", LayerPosition("arrow", null, null))
            it.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }

    /**
     * Draws one route from "arrow-source": a white 5.0 border with a 4.6 line in color on top,
     * which leaves about 0.2 of white on each side, and arrows above both.
     */
    override fun drawLine(
        locations: List<Location>,
        color: String,
        imgId: Int?, isRemoveLine: Boolean,
        isDrawBackgroundLines: Boolean,
        lineWidth: Float,
        isDottedLine: Boolean,
    ) {
        mapboxMap.getStyle {
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow)
            it.addImage("arrow-image", icon)
            val lineFeature = Feature.fromGeometry(LineString.fromLngLats(locations.map { toPoint(it) }))
            if (it.styleSourceExists("arrow-source")) {
                it.getSourceAs<GeoJsonSource>("arrow-source")?.feature(lineFeature)
            } else {
                geoJsonSource("arrow-source") {
                    feature(lineFeature)
                }.bindTo(it)
            }
            // Both line layers are created only while "route" is missing, so color takes effect on
            // the first call; later calls only update the source geometry.
            if (!it.styleLayerExists("route")) {
                // border is bound first, so route, bound after it, is drawn on top.
                LineLayer("border", "arrow-source").apply {
                    if (it.styleLayerExists("border")) {
                        it.removeStyleLayer("border")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor("#FFFFFF")
                    lineOpacity(1.0)
                }.bindTo(it)
                //id:String , sourceId:String, 一个layer必须关联一个sourceId
                LineLayer("route", "arrow-source").apply {
                    if (it.styleLayerExists("route")) {
                        it.removeStyleLayer("route")
                    }
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(4.6)
                    lineColor(color)
                    lineOpacity(1.0)
                }.bindTo(it)
            }
            //id:String , sourceId:String, 一个layer必须关联一个sourceId
            if (!it.styleLayerExists("arrow")) {
                symbolLayer("arrow", "arrow-source") {
                    iconImage("arrow-image")
                    symbolPlacement(SymbolPlacement.LINE)
                    symbolSpacing(40.0)
                    iconIgnorePlacement(false)
                    iconAllowOverlap(true)
                    iconSize(0.6)
                    iconRotationAlignment(IconRotationAlignment.MAP)
                }.bindTo(it)
            }
            // The same reordering as in drawSegmentLine: markers above the arrows, and top markers
            // above the markers.
            it.moveStyleLayer("points", LayerPosition("arrow", null, null))
            it.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }

    /**
     * Draws each track with its own source and layers, named with the track index: arrow-source0,
     * border0, route0, arrow0, and so on. A missing color falls back to white, so three tracks
     * with two colors draw the third one in white. With isRemoveLine true the layers are rebuilt,
     * which is how new colors reach tracks that already exist.
     */
    override fun drawLines(
        tracks: List<List<Location>>,
        colors: List<String>,
        isRemoveLine: Boolean,
        isDottedLine: Boolean,
    ) {
        mapboxMap.getStyle {
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow)
            it.addImage("arrow-image", icon)
            tracks.forEachIndexed { index, locations ->
                val color = if (index < colors.size) colors[index] else "#FFFFFF"
                val lineFeature = Feature.fromGeometry(LineString.fromLngLats(locations.map { toPoint(it) }))
                if (it.styleSourceExists("arrow-source$index")) {
                    it.getSourceAs<GeoJsonSource>("arrow-source$index")?.feature(lineFeature)
                } else {
                    geoJsonSource("arrow-source$index") {
                        feature(lineFeature)
                    }.bindTo(it)
                }
                // The layers are removed ahead of the create checks below, so they are rebuilt
                // with the current color; the source was already updated above.
                if (isRemoveLine) {
                    if (it.styleLayerExists("border$index")) {
                        it.removeStyleLayer("border$index")
                    }
                    if (it.styleLayerExists("route$index")) {
                        it.removeStyleLayer("route$index")
                    }
                }
                if (!it.styleLayerExists("border$index")) {
                    LineLayer("border$index", "arrow-source$index").apply {
                        lineCap(LineCap.ROUND)
                        lineJoin(LineJoin.ROUND)
                        lineWidth(5.0)
                        lineColor("#FFFFFF")
                        lineOpacity(1.0)
                    }.bindTo(it)
                }
                if (!it.styleLayerExists("route$index")) {
                    //id:String , sourceId:String, 一个layer必须关联一个sourceId
                    LineLayer("route$index", "arrow-source$index").apply {
                        lineCap(LineCap.ROUND)
                        lineJoin(LineJoin.ROUND)
                        lineWidth(4.6)
                        lineColor(color)
                        lineOpacity(1.0)
                    }.bindTo(it)
                }
                if (isRemoveLine && it.styleLayerExists("arrow$index")) {
                    it.removeStyleLayer("arrow$index")
                }
                if (!it.styleLayerExists("arrow$index")) {
                    symbolLayer("arrow$index", "arrow-source$index") {
                        iconAllowOverlap(true)
                        iconIgnorePlacement(false)

                        symbolSpacing(40.0)
                        iconSize(0.6)
                        iconRotationAlignment(IconRotationAlignment.MAP)

                        iconImage("arrow-image")
                        symbolPlacement(SymbolPlacement.LINE)
                    }.bindTo(it)
                }

                // Runs once per track, so after the loop the markers sit above the last track's
                // arrows.
                it.moveStyleLayer("points", LayerPosition("arrow$index", null, null))
                it.moveStyleLayer("top_point", LayerPosition("points", null, null))
            }
        }
    }

    /**
     * Replaces the grey line on every call. The layer is removed before the source because a
     * source cannot be removed while a layer still uses it.
     */
    override fun drawBackgroundLine(locations: List<Location>) {
        mapboxMap.getStyle {
            if (it.styleLayerExists("background-line")) {
                it.removeStyleLayer("background-line")
            }
            if (it.styleSourceExists("background-line")) {
                it.removeStyleSource("background-line")
            }
            geoJsonSource("background-line") {
                feature(Feature.fromGeometry(LineString.fromLngLats(locations.map { location -> toPoint(location) })))
            }.bindTo(it)
            val backgroundLineLayer = LineLayer("background-line", "background-line").apply {
                this.lineColor("#808080")
                this.lineWidth(4.0)
                this.lineCap(LineCap.ROUND)
                this.lineJoin(LineJoin.ROUND)
            }
            // When an "arrow" layer exists, the grey line goes directly beneath it so the arrows
            // stay visible; otherwise it is added on top of the current layers.
            if (it.styleLayerExists("arrow")) {
                it.addLayerBelow(backgroundLineLayer, "arrow")
            } else {
                backgroundLineLayer.bindTo(it)
            }
        }
    }

    /**
     * Draws one line whose color follows lineMode. Normal mode, or fewer than two colors from
     * CalculateColorFromValueUtil, gives a flat color; the other modes give a gradient along the
     * line. Unlike drawLine, all three layers are removed and recreated on each call, so changes
     * to mode and color always show.
     */
    override fun drawGradientLine(
        locations: List<Location>,
        color: String,
        lineMode: LineMode,
        isCyclingSport: Boolean,
    ) {
        // The color lists are computed from locations before the style callback runs, from the
        // same points that form the line.
        val calculateColorFromValueUtil = CalculateColorFromValueUtil(locations)
        val gradeColorList = when (lineMode) {
            is LineMode.Normal -> {
                emptyList()
            }

            is LineMode.HeartRat -> {
                calculateColorFromValueUtil.getHeartRateColorList()
            }

            is LineMode.Speed -> {
                calculateColorFromValueUtil.getSpeedColorList(isCyclingSport)
            }

            is LineMode.Cad -> {
                calculateColorFromValueUtil.getCadColorList()
            }

            is LineMode.Power -> {
                calculateColorFromValueUtil.getPowerColorList()
            }
        }

        val isNormalMode = lineMode == LineMode.Normal
        val points = locations.map { toPoint(it) }
        val lineLayerId = "line-layer-id"
        val arrowLayerId = "arrow-layer-id"
        val borderLayerId = "line-border-layer-id"
        val sourceId = "line-source-id"
        mapboxMap.getStyle { style ->
            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.up_arrow)
            style.addImage("arrow-image", icon)
            val lineFeature = Feature.fromGeometry(LineString.fromLngLats(points))
            // The source keeps the lineMetrics setting it was created with; the gradient below
            // depends on it, because lineProgress needs line metrics.
            if (style.styleSourceExists(sourceId)) {
                style.getSourceAs<GeoJsonSource>(sourceId)?.feature(lineFeature)
            } else {
                // 渐变线需要开启 lineMetrics
                geoJsonSource(sourceId) {
                    feature(lineFeature)
                    lineMetrics(true)
                }.bindTo(style)
            }
            if (style.styleLayerExists(arrowLayerId)) {
                style.removeStyleLayer(arrowLayerId)
            }
            if (style.styleLayerExists(lineLayerId)) {
                style.removeStyleLayer(lineLayerId)
            }
            if (style.styleLayerExists(borderLayerId)) {
                style.removeStyleLayer(borderLayerId)
            }
            LineLayer(borderLayerId, sourceId).apply {
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineWidth(5.0)
                lineColor("#FFFFFF")
                lineOpacity(1.0)
            }.bindTo(style)
            LineLayer(lineLayerId, sourceId).apply {
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineWidth(4.6)
                lineOpacity(1.0)
                // A gradient needs at least two colors; with only one, the stop formula below
                // would divide by zero.
                if (isNormalMode || gradeColorList.size < 2) {
                    lineColor(color)
                } else {
                    // 按线路进度均匀分布每个点的颜色
                    lineGradient(
                        interpolate {
                            linear()
                            lineProgress()
                            gradeColorList.forEachIndexed { index, gradeColor ->
                                stop {
                                    // Stops are spaced evenly by fraction of line length, whatever
                                    // the spacing of the points: five colors give stops at 0,
                                    // 0.25, 0.5, 0.75 and 1.0.
                                    literal(index.toDouble() / (gradeColorList.size - 1))
                                    color(gradeColor)
                                }
                            }
                        }
                    )
                }
            }.bindTo(style)
            symbolLayer(arrowLayerId, sourceId) {
                iconImage("arrow-image")
                symbolPlacement(SymbolPlacement.LINE)
                symbolSpacing(40.0)
                iconIgnorePlacement(false)
                iconAllowOverlap(true)
                iconSize(0.6)
                iconRotationAlignment(IconRotationAlignment.MAP)
            }.bindTo(style)
            style.moveStyleLayer("points", LayerPosition(arrowLayerId, null, null))
            style.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }

    /**
     * locations must not be empty, because locations[0] is read first. The moving marker goes into
     * the top layer and is removed before onComplete runs. The animator is started but not kept,
     * so it runs to its end.
     */
    override fun trackPlayback(
        locations: List<Location>,
        color: String,
        totalDuration: Int,
        startResId: Int,
        endResId: Int,
        onMoving: (index: Int, marker: Any) -> Unit,
        onComplete: () -> Unit,
    ) {
        // The marker moves along the locations over totalDuration seconds, reporting each index it reaches.
        val marker = addMarker(locations[0], BitmapFactory.decodeResource(context.resources, R.mipmap.dynamic_arrow_small_no_arrow), true)
        // Starts at -1 so that the first frame, value 0, counts as a new index and is reported.
        var lastIndex = -1
        // Animates the index itself from 0 to the last position: with 11 points over 10 s the
        // index goes up about once a second. When there are more points than frames, some indexes
        // are skipped and never passed to onMoving.
        ValueAnimator.ofInt(0, locations.size - 1).apply {
            // Converts seconds to milliseconds, so 30 becomes 30000.
            duration = totalDuration * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val index = it.animatedValue as Int
                // Several frames can land on the same index; only a change moves the marker.
                if (index != lastIndex) {
                    lastIndex = index
                    moveMarker(marker, locations[index])
                    onMoving(index, marker)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeMarker(marker)
                    onComplete()
                }
            })
        }.start()
    }

    /**
     * Fits the camera to all the locations with padding. EdgeInsets takes top, left, bottom,
     * right, so start maps to left and end to right. onFinish runs when the flight ends, also
     * after a cancel.
     */
    override fun animateCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double,
        duration: Long,
        onFinish: (() -> Unit)?,
    ) {
        mapboxMap.getStyle {
            val cameraOptions = mapboxMap.cameraForCoordinates(
                locations.map { location -> toPoint(location) },
                EdgeInsets(top, start, bottom, end),
                null,
                null
            )
            mapboxMap.flyTo(
                cameraOptions,
                MapAnimationOptions.Builder().duration(duration).animatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish?.invoke()
                        }
                    }
                ).build()
            )
        }
    }

    /**
     * The same fit as animateCameraToBound, applied at once with no animation and no callback.
     */
    override fun moveCameraToBound(
        locations: List<Location>,
        top: Double,
        bottom: Double,
        start: Double,
        end: Double,
    ) {
        mapboxMap.getStyle {
            mapboxMap.setCamera(
                mapboxMap.cameraForCoordinates(
                    locations.map { location -> toPoint(location) },
                    EdgeInsets(top, start, bottom, end),
                    null,
                    null
                )
            )
        }
    }

    override fun resetMap(angle: Float, latitude: Double, longitude: Double, start: LatLng, end: LatLng, callBack: () -> Unit) {
        // The same camera move as rotateMap: to the point, turned to the angle, then the callback.
        rotateMap(angle, latitude, longitude, callBack)
    }

    /**
     * Flies over 1000 ms; unlike animateCameraTo, it leaves gestures alone and has no completion
     * callback.
     */
    override fun moveCameraTo(location: Location, zoom: Double?) {
        mapboxMap.getStyle {
            mapboxMap.flyTo(
                CameraOptions.Builder().center(toPoint(location))
                    .apply {
                        zoom?.let {
                            zoom(it)
                        }
                    }.build(),
                MapAnimationOptions.Builder().duration(1000).build()
            )

        }
    }

    /**
     * Resumes with true once the style has loaded; its labels are put in the app's language.
     * Resumes with false if the style fails to load.
     */
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean = suspendCoroutine { continuation ->
        mapboxMap.loadStyleUri(
            mapStyleBean.style,
            MapboxMapImplementSetMapStyleListener(this, continuation),
            object : OnMapLoadErrorListener {
                override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
                    continuation.resume(false)
                }
            }
        )
    }

    override suspend fun setSatelliteMapStyle(mapStyleBean: MapStyleBean): Boolean {
        return true
    }

    /**
     * onComplete runs only when the snapshot comes back as a bitmap; a null result is dropped and
     * the caller gets no callback.
     */
    override fun getMapScreenShot(onComplete: (Bitmap) -> Unit) {
        mapView.snapshot(object : MapView.OnSnapshotReady {
            override fun onSnapshotReady(bitmap: Bitmap?) {
                bitmap?.let { onComplete(it) }
            }
        })
    }

    override fun setAllGesturesEnabled(isEnable: Boolean) {
    }

    /**
     * Each call adds another move listener, and none is removed. Returning false from onMove lets
     * the map pan as usual, so the caller only hears when a drag starts and ends.
     */
    override fun setMapTouchListen(touchListener: MapTouchEventCallback) {
        mapboxMap.addOnMoveListener(object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                touchListener.onTouchBegin()
            }

            override fun onMove(detector: MoveGestureDetector): Boolean = false

            override fun onMoveEnd(detector: MoveGestureDetector) {
                touchListener.onTouchEnd()
            }
        })
    }

    /**
     * The routing profile comes from routeMethod: CUSTOM walks, FAST drives, and BICYCLE or any
     * other value cycles.
     */
    override suspend fun requestCalculateDirection(
        locations: List<Location>,
        routeMethod: String,
    ): DirectionInformation? {
        val profileType = when (routeMethod) {
            "CUSTOM" -> DirectionsCriteria.PROFILE_WALKING
            "BICYCLE" -> DirectionsCriteria.PROFILE_CYCLING
            "FAST" -> DirectionsCriteria.PROFILE_DRIVING
            else -> DirectionsCriteria.PROFILE_CYCLING
        }

        // Turns the navigation callback into a suspend result: a cancel or a failure gives null,
        // and success gives the first route's points and its distance in meters.
        val information = suspendCoroutine<DirectionInformation?> { continuation ->
            mapboxNavigation.requestRoutes(
                RouteOptions.builder()
                    .coordinatesList(locations.map { toPoint(it) })
                    .profile(profileType)
                    .geometries(DirectionsCriteria.GEOMETRY_POLYLINE6)
                    .steps(true)
                    .build(),
                object : RouterCallback {
                    override fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin) {
                        continuation.resume(null)
                    }

                    override fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions) {
                        continuation.resume(null)
                    }

                    override fun onRoutesReady(routes: List<DirectionsRoute>, routerOrigin: RouterOrigin) {
                        // Joins every step geometry of every leg of the first route, decoding each
                        // with precision 6 to match GEOMETRY_POLYLINE6. A step with no geometry
                        // decodes as an empty string and adds no points.
                        val points = routes.first().legs()?.flatMap { it.steps()!! }?.flatMap {
                            LineString.fromPolyline(
                                it.geometry() ?: "", 6
                            ).coordinates()
                        }
                        continuation.resume(
                            DirectionInformation(
                                lineLocations = points?.map { Location(it.latitude(), it.longitude()) },
                                distance = routes.first().distance()
                            )
                        )

                    }
                }
            )
        }
        //是否支持海拔数据
        if (!LabFeatures.isSupportElevation()) return information
        // The elevation request takes [longitude, latitude] pairs, the reverse of the order in
        // Location.
        val lonLatVariables = information?.lineLocations?.map { doubleArrayOf(it.longitude, it.latitude) }
        // Any failure, including a null route from the step above, leaves the list null. The route
        // is then returned without altitudes, with ascent and descent of 0.0, as a non-null
        // result.
        val elevationList = runCatching {
            NewApiService.getInstance().requestElevation(lonLatVariables!!).data
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        val lineLocations = if (elevationList != null) {
            // zip pairs each elevation with the location at the same index and stops at the end of
            // the shorter list.
            elevationList.zip(information?.lineLocations!!) { elevation, location ->
                Location(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    altitude = elevation
                )
            }
        } else {
            information?.lineLocations
        }
        //累计上升，下降
        var cumulativeAscent = 0.0
        var cumulativeDown = 0.0
        // Sums the rises and drops between neighbours; the last item has no next one. For
        // elevations 10, 15, 12, 20 the diffs are +5, -3, +8, which gives an ascent of 13 and a
        // descent of 3.
        elevationList?.forEachIndexed { index, elevation ->
            if (index != elevationList.size - 1 ) {
                val diff = elevationList[index + 1] - elevation
                // In the else branch diff is zero or negative, so subtracting it adds its size to
                // the descent.
                if (diff > 0) cumulativeAscent += diff else cumulativeDown -= diff
            }
        }
        return DirectionInformation(
            lineLocations = lineLocations,
            distance = information?.distance,
            ascent = cumulativeAscent,
            descent = cumulativeDown
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Recreates navigation if it has been destroyed, so later route requests use a live instance.
     */
    override fun onResume() {
        if (mapboxNavigation.isDestroyed) {
            mapboxNavigation =
                MapboxNavigationProvider.create(NavigationOptions.Builder(context).accessToken(mapboxKey).build())
        }
    }

    /**
     * Returning true tells Mapbox that this listener handled the move, so the map does not pan
     * while input is ignored; false lets a drag move the map.
     */
    override fun onMove(detector: MoveGestureDetector): Boolean {
        return isIgnoreUserInput
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {

    }

    /**
     * After a drag, reports the final camera center through the base class's onCameraMoveCallback;
     * nothing is sent when that callback is null.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        LogUtils.d("mapboxMapImplement onMoveEnd--")
        onCameraMoveCallback?.invoke(toLocation(mapboxMap.cameraState.center))
    }

    /**
     * Returns true so the click counts as handled.
     */
    override fun onMapClick(point: Point): Boolean {
        callback?.onMapClick(Location(point.latitude(), point.longitude()))
        return true
    }

    override fun onMapLongClick(point: Point): Boolean {
        callback?.onMapLongClick(Location(point.latitude(), point.longitude()))
        return true
    }

    /**
     * Receives each new puck position once showUserLocation, or setMyLocationEnabled with
     * enabling, has registered this instance.
     */
    override fun onIndicatorPositionChanged(point: Point) {
        callback?.onIndicatorPositionChanged(
            Location(
                latitude = point.latitude(), longitude = point.longitude()
            )
        )
    }

    /**
     * Fires only for markers in pointAnnotationManager; returning true consumes the click.
     */
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        callback?.onMarkerClick(annotation, toLocation(annotation.point))
        return true
    }

    /**
     * Fires on every camera change, including animated flights and setCamera jumps, not only on
     * user drags.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) { //通知App用户移动地图相机
        callback?.onCameraMove(toLocation(mapboxMap.cameraState.center))
    }

    private fun toLocation(point: Point): Location = Location(
        latitude = point.latitude(),
        longitude = point.longitude()
    )

    /**
     * Point stores longitude first while Location is built latitude first; this helper converts
     * between the two orders.
     */
    internal fun toPoint(location: Location): Point = Point.fromLngLat(location.longitude, location.latitude)

    /**
     * Chooses the geocoder from the flag read in init, so Mapbox search is used until that lookup
     * has finished. The Mapbox path takes the first result's most specific part (street, then
     * locality, district, country) and gives null when there is no result or none of these is set.
     */
    override suspend fun requestLocationInformation(location: Location): String? = suspendCoroutine { continuation ->
        // 默认使用 mapbox 反向地理编码，配置开启时改用系统反向地理编码
        if (useSystemReverseGeocoding) {
            reverseGeocodingUtils.reverseGeocode(context, location) { address ->
                LogUtils.d("反向地理编码 系统 address = $address")
                continuation.resume(address)
            }
        } else {
            searchEngine.search(ReverseGeoOptions(toPoint(location)), object : SearchCallback {
                override fun onError(e: Exception) {
                    e.printStackTrace()
                    // Errors resolve to null instead of throwing, so callers always get either an
                    // address or null.
                    continuation.resume(null)
                }

                override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
                    val first = results.firstOrNull()
                    val address = first?.address?.let { address ->
                        LogUtils.d("反向地理编码 mapbox address  " + address)
                        address.street ?: address.locality ?: address.district ?: address.country
                    }
                    continuation.resume(address)
                }
            })
        }
    }

}
