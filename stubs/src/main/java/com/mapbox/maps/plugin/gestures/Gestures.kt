// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapClickListener {
    /** Returns true when the click was handled, so later listeners don't get it. */
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returns true to keep the map from moving with this step of the gesture. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

/** Which gestures move the map, and the listeners of clicks and moves. */
class GesturesPlugin internal constructor() {
    var rotateEnabled = true
    var pinchToZoomEnabled = true
    var scrollEnabled = true
    var pitchEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var quickZoomEnabled = true
    var scrollDecelerationEnabled = true

    internal val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    ownerView.gesturesPlugin.clickListeners.add(onMapClickListener)
}

fun MapboxMap.addOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener) {
    ownerView.gesturesPlugin.longClickListeners.add(onMapLongClickListener)
}

fun MapboxMap.addOnMoveListener(onMoveListener: OnMoveListener) {
    ownerView.gesturesPlugin.moveListeners.add(onMoveListener)
}
