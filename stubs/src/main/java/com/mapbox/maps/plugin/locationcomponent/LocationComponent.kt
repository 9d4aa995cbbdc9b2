// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.locationcomponent

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

/**
 * Shows the user's position: while enabled (and the view is attached) it takes fixes from the device's
 * location engine, tells its listeners and draws the puck there.
 */
class LocationComponentPlugin internal constructor(private val ownerView: MapView) {
    private val settings = LocationComponentSettings()
    private val positionListeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = CopyOnWriteArrayList<OnIndicatorBearingChangedListener>()
    private var engine: LocationEngine? = null
    private var position: Point? = null
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var puckBearingEnabled = false
    var puckBearingSource = PuckBearingSource.HEADING

    private val callback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            result?.lastLocation?.let { moveTo(it) }
        }

        override fun onFailure(exception: Exception) {
        }
    }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        if (settings.enabled) resume() else pause()
        ownerView.invalidate()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
    }

    /** Starts taking fixes if enabled; without location permission there are none. */
    internal fun resume() {
        if (!settings.enabled || engine != null || !ownerView.isAttachedToWindow) return
        val locationEngine = LocationEngineProvider.getBestLocationEngine(ownerView.context)
        try {
            locationEngine.requestLocationUpdates(LocationEngineRequest.Builder(1000L).build(), callback, Looper.getMainLooper())
            locationEngine.getLastLocation(callback)
            engine = locationEngine
        } catch (e: SecurityException) {
            engine = null
        }
    }

    internal fun pause() {
        engine?.removeLocationUpdates(callback)
        engine = null
    }

    private fun moveTo(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        position = point
        positionListeners.forEach { it.onIndicatorPositionChanged(point) }
        // Bearing listeners get the fix's course from Location.bearing. puckBearingEnabled and
        // puckBearingSource are never read, so the puck images below are never turned. In the SDK,
        // the HEADING source turns the puck with the device's compass heading instead.
        if (location.hasBearing()) bearingListeners.forEach { it.onIndicatorBearingChanged(location.bearing.toDouble()) }
        ownerView.invalidate()
    }

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        val point = position ?: return
        if (!settings.enabled) return
        val at = map.pixelForCoordinate(point)
        val puck = settings.locationPuck as? LocationPuck2D
        val images = listOfNotNull(puck?.shadowImage, puck?.topImage)
        if (images.isEmpty()) {
            val r = 8f * ownerView.resources.displayMetrics.density
            dotPaint.color = Color.WHITE
            canvas.drawCircle(at.x, at.y, r, dotPaint)
            dotPaint.color = Color.rgb(0x1D, 0x8C, 0xF8)
            canvas.drawCircle(at.x, at.y, r * 0.7f, dotPaint)
            return
        }
        for (image in images) {
            val w = image.intrinsicWidth.coerceAtLeast(1)
            val h = image.intrinsicHeight.coerceAtLeast(1)
            image.setBounds((at.x - w / 2f).toInt(), (at.y - h / 2f).toInt(), (at.x + w / 2f).toInt(), (at.y + h / 2f).toInt())
            image.draw(canvas)
        }
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin

/** The same plugin; its puckBearingEnabled and puckBearingSource are the settings it is used for. */
val MapView.location2: LocationComponentPlugin
    get() = locationPlugin
