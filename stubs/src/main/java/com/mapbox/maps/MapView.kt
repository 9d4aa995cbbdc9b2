// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.log2

/**
 * A map view. No map engine runs here: the view keeps its map (camera, style, listeners) and its plugins
 * (gestures, annotations, location, compass, scale bar, attribution) and draws plainly: a solid
 * background, the style's line layers and the point annotations. Touches pan, zoom and click through the
 * gestures plugin's settings and listeners.
 */
class MapView(context: Context, mapInitOptions: MapInitOptions) : FrameLayout(context) {
    private val ownMap = MapboxMap(this)
    internal val gesturesPlugin = GesturesPlugin()
    internal val annotationPlugin = AnnotationPlugin(this)
    internal val locationPlugin = LocationComponentPlugin(this)
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val attributionPlugin = AttributionPlugin()

    // made on the first touch, so a map that is never touched needs nothing from the gestures library
    private val gesturesManager by lazy { AndroidGesturesManager(context).also { listenTo(it) } }

    init {
        setWillNotDraw(false)
        mapInitOptions.styleUri?.let { ownMap.loadStyleUri(it) }
    }

    fun interface OnSnapshotReady {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    fun getMapboxMap(): MapboxMap = ownMap

    /** Calls back (on the main thread) with a picture of the map, or null while the view has no size. */
    fun snapshot(listener: OnSnapshotReady) {
        Handler(Looper.getMainLooper()).post {
            val bitmap = if (width > 0 && height > 0) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
            } else {
                null
            }
            listener.onSnapshotReady(bitmap)
        }
    }

    // takes the room it is offered, as the SDK's map surface (a match_parent child) makes it do
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(measuredWidth, widthMeasureSpec), getDefaultSize(measuredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        MapPainter.draw(canvas, this, ownMap)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        locationPlugin.resume()
    }

    override fun onDetachedFromWindow() {
        locationPlugin.pause()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gesturesManager.onTouchEvent(event)
        return true
    }

    private fun listenTo(manager: AndroidGesturesManager) {
        manager.setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                click(e.x, e.y)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val point = ownMap.coordinateForPixel(e.x, e.y)
                for (listener in gesturesPlugin.longClickListeners) {
                    if (listener.onMapLongClick(point)) break
                }
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (!gesturesPlugin.doubleTapToZoomInEnabled) return false
                ownMap.zoomBy(1.0, e.x, e.y)
                return true
            }
        })
        manager.setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                if (!gesturesPlugin.scrollEnabled) return false
                gesturesPlugin.moveListeners.forEach { it.onMoveBegin(detector) }
                return true
            }

            override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                // a listener that returns true keeps the map from moving
                val consumed = gesturesPlugin.moveListeners.map { it.onMove(detector) }.any { it }
                if (!consumed && gesturesPlugin.scrollEnabled) ownMap.panBy(distanceX, distanceY)
                return true
            }

            override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                gesturesPlugin.moveListeners.forEach { it.onMoveEnd(detector) }
            }
        })
        manager.setStandardScaleGestureListener(object : StandardScaleGestureDetector.SimpleStandardOnScaleGestureListener() {
            override fun onScaleBegin(detector: StandardScaleGestureDetector): Boolean = gesturesPlugin.pinchToZoomEnabled

            override fun onScale(detector: StandardScaleGestureDetector): Boolean {
                if (!gesturesPlugin.pinchToZoomEnabled || detector.scaleFactor <= 0f) return false
                ownMap.zoomBy(log2(detector.scaleFactor.toDouble()), detector.focalPoint.x, detector.focalPoint.y)
                return true
            }
        })
    }

    /** A tap goes to the topmost annotation under it first, then to the map's click listeners. */
    private fun click(x: Float, y: Float) {
        if (annotationPlugin.click(x, y)) return
        val point = ownMap.coordinateForPixel(x, y)
        for (listener in gesturesPlugin.clickListeners) {
            if (listener.onMapClick(point)) break
        }
    }
}
