// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * The map of a MapView: its style, its camera (centre, zoom and bearing, seen from straight above, drawn north up)
 * and the camera's listeners. Positions on screen follow the Web Mercator projection with 512-pixel tiles.
 */
class MapboxMap internal constructor(internal val ownerView: MapView) {
    private val handler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private var loadingStyle: Style? = null
    private val styleWaiters = mutableListOf<Style.OnStyleLoaded>()
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0
    private val minZoom = 0.0
    private var maxZoom = MAX_ZOOM
    private val cameraChangeListeners = CopyOnWriteArrayList<OnCameraChangeListener>()
    private var cameraAnimator: ValueAnimator? = null

    val cameraState: CameraState
        get() = CameraState(center, zoom, bearing)

    /** The loaded style, or null while none is (a new one loading replaces the old). */
    fun getStyle(): Style? = style

    /** Calls back with the style now if one is loaded, else once the one loading is. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = style
        if (loaded != null) onStyleLoaded.onStyleLoaded(loaded) else styleWaiters.add(onStyleLoaded)
    }

    /** Loads a new, empty style for the URI; it is ready on the next turn of the main thread. */
    fun loadStyleUri(
        styleUri: String,
        onStyleLoaded: Style.OnStyleLoaded? = null,
        onMapLoadErrorListener: OnMapLoadErrorListener? = null,
    ) {
        val begin = SystemClock.uptimeMillis()
        val newStyle = Style { ownerView.invalidate() }
        style = null
        loadingStyle = newStyle
        handler.post {
            if (loadingStyle !== newStyle) return@post
            loadingStyle = null
            if (styleUri.isBlank()) {
                onMapLoadErrorListener?.onMapLoadError(
                    MapLoadingErrorEventData(begin, SystemClock.uptimeMillis(), "Style URI is empty"),
                )
                return@post
            }
            style = newStyle
            ownerView.invalidate()
            onStyleLoaded?.onStyleLoaded(newStyle)
            val waiting = styleWaiters.toList()
            styleWaiters.clear()
            waiting.forEach { it.onStyleLoaded(newStyle) }
        }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        bearing = cameraOptions.bearing ?: bearing
        jumpTo(cameraOptions.center ?: center, cameraOptions.zoom ?: zoom)
    }

    /** Holds the camera's zoom to the bounds' range. */
    fun setBounds(options: CameraBoundsOptions) {
        maxZoom = options.maxZoom ?: MAX_ZOOM
        jumpTo(center, zoom)
    }

    fun addOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraChangeListeners.add(onCameraChangeListener)
    }

    /** The camera that shows all the coordinates inside the padding (the highest zoom the bounds allow). */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        padding: EdgeInsets?,
        bearing: Double?,
        pitch: Double?,
    ): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().build()
        val xs = coordinates.map { worldX(it.longitude(), 0.0) }
        val ys = coordinates.map { worldY(it.latitude(), 0.0) }
        val pad = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val width = mapWidth()
        val height = mapHeight()
        val availableWidth = (width - pad.left - pad.right).coerceAtLeast(1.0)
        val availableHeight = (height - pad.top - pad.bottom).coerceAtLeast(1.0)
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val fit = when {
            spanX == 0.0 && spanY == 0.0 -> maxZoom
            spanX == 0.0 -> log2(availableHeight / spanY)
            spanY == 0.0 -> log2(availableWidth / spanX)
            else -> log2(min(availableWidth / spanX, availableHeight / spanY))
        }
        val newZoom = fit.coerceIn(minZoom, maxZoom)
        val scale = 2.0.pow(newZoom)
        // the middle of the coordinates goes to the middle of the padded area, not of the whole map
        val midX = (xs.min() + xs.max()) / 2 * scale - (pad.left + availableWidth / 2 - width / 2)
        val midY = (ys.min() + ys.max()) / 2 * scale - (pad.top + availableHeight / 2 - height / 2)
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitudeAt(midX, newZoom), latitudeAt(midY, newZoom)))
            .zoom(newZoom)
            .build()
    }

    fun cameraForGeometry(
        geometry: Geometry,
        padding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions = cameraForCoordinates(pointsOf(geometry), padding, bearing, pitch)

    /** The longitudes and latitudes the map shows with the camera. */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val z = camera.zoom ?: zoom
        val c = camera.center ?: center
        val cx = worldX(c.longitude(), z)
        val cy = worldY(c.latitude(), z)
        val halfW = mapWidth() / 2
        val halfH = mapHeight() / 2
        return CoordinateBounds(
            Point.fromLngLat(longitudeAt(cx - halfW, z), latitudeAt(cy + halfH, z)),
            Point.fromLngLat(longitudeAt(cx + halfW, z), latitudeAt(cy - halfH, z)),
        )
    }

    /** Where a coordinate is on the view, in pixels. */
    internal fun pixelForCoordinate(point: Point): PointF = PointF(
        (worldX(point.longitude(), zoom) - worldX(center.longitude(), zoom) + mapWidth() / 2).toFloat(),
        (worldY(point.latitude(), zoom) - worldY(center.latitude(), zoom) + mapHeight() / 2).toFloat(),
    )

    /** The coordinate under a pixel of the view. */
    internal fun coordinateForPixel(x: Float, y: Float): Point = Point.fromLngLat(
        longitudeAt(worldX(center.longitude(), zoom) + x - mapWidth() / 2, zoom),
        latitudeAt(worldY(center.latitude(), zoom) + y - mapHeight() / 2, zoom),
    )

    /** Moves the camera by a distance in pixels (the map content moves the other way). */
    internal fun panBy(dx: Float, dy: Float) {
        jumpTo(coordinateForPixel(mapWidth().toFloat() / 2 + dx, mapHeight().toFloat() / 2 + dy), zoom)
    }

    /** Zooms by a number of levels, keeping the coordinate under the pixel (x, y) in place. */
    internal fun zoomBy(levels: Double, x: Float, y: Float) {
        val anchor = coordinateForPixel(x, y)
        val newZoom = (zoom + levels).coerceIn(minZoom, maxZoom)
        val ax = worldX(anchor.longitude(), newZoom) - (x - mapWidth() / 2)
        val ay = worldY(anchor.latitude(), newZoom) - (y - mapHeight() / 2)
        jumpTo(Point.fromLngLat(longitudeAt(ax, newZoom), latitudeAt(ay, newZoom)), newZoom)
    }

    /** Animates the camera to the target over the duration, ending any animation still running. */
    internal fun animateCamera(target: CameraOptions, duration: Long, listener: Animator.AnimatorListener?) {
        cameraAnimator?.cancel()
        val fromX = worldX(center.longitude(), 0.0)
        val fromY = worldY(center.latitude(), 0.0)
        val fromZoom = zoom
        val to = target.center ?: center
        val toX = worldX(to.longitude(), 0.0)
        val toY = worldY(to.latitude(), 0.0)
        val toZoom = (target.zoom ?: zoom).coerceIn(minZoom, maxZoom)
        val fromBearing = bearing
        val toBearing = target.bearing ?: bearing
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener {
            val t = (it.animatedValue as Float).toDouble()
            bearing = fromBearing + (toBearing - fromBearing) * t
            jumpTo(
                Point.fromLngLat(longitudeAt(fromX + (toX - fromX) * t, 0.0), latitudeAt(fromY + (toY - fromY) * t, 0.0)),
                fromZoom + (toZoom - fromZoom) * t,
            )
        }
        listener?.let { animator.addListener(it) }
        cameraAnimator = animator
        animator.start()
    }

    private fun jumpTo(newCenter: Point, newZoom: Double) {
        center = Point.fromLngLat(newCenter.longitude(), newCenter.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        zoom = newZoom.coerceIn(minZoom, maxZoom)
        ownerView.invalidate()
        val now = SystemClock.uptimeMillis()
        cameraChangeListeners.forEach { it.onCameraChanged(CameraChangedEventData(now, now)) }
    }

    private fun mapWidth(): Double = (if (ownerView.width > 0) ownerView.width else DEFAULT_SIZE).toDouble()

    private fun mapHeight(): Double = (if (ownerView.height > 0) ownerView.height else DEFAULT_SIZE).toDouble()

    private fun pointsOf(geometry: Geometry): List<Point> = when (geometry) {
        is Point -> listOf(geometry)
        is GeometryCollection -> geometry.geometries().flatMap { pointsOf(it) }
        is CoordinateContainer<*> -> flatten(geometry.coordinates())
        else -> emptyList()
    }

    private fun flatten(value: Any?): List<Point> = when (value) {
        is Point -> listOf(value)
        is List<*> -> value.flatMap { flatten(it) }
        else -> emptyList()
    }

    internal companion object {
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051128779806
        const val TILE_SIZE = 512.0

        /** A view not laid out yet is taken to be this many pixels wide and high. */
        const val DEFAULT_SIZE = 512

        fun worldX(longitude: Double, zoom: Double): Double = (longitude + 180.0) / 360.0 * TILE_SIZE * 2.0.pow(zoom)

        fun worldY(latitude: Double, zoom: Double): Double {
            val phi = Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
            return (1.0 - ln(tan(PI / 4 + phi / 2)) / PI) / 2.0 * TILE_SIZE * 2.0.pow(zoom)
        }

        fun longitudeAt(x: Double, zoom: Double): Double = x / (TILE_SIZE * 2.0.pow(zoom)) * 360.0 - 180.0

        fun latitudeAt(y: Double, zoom: Double): Double {
            val n = PI * (1.0 - 2.0 * y / (TILE_SIZE * 2.0.pow(zoom)))
            return Math.toDegrees(2.0 * atan(exp(n)) - PI / 2)
        }
    }
}
