// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * A camera to move to: the fields left null keep the current camera's values. The stand-in map is always
 * seen from straight above and drawn with north up; it keeps the bearing (degrees clockwise from north) it
 * is given but has no pitch.
 */
class CameraOptions private constructor(val center: Point?, val zoom: Double?, val bearing: Double? = null) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun bearing(bearing: Double?): Builder = apply { this.bearing = bearing }

        fun build(): CameraOptions = CameraOptions(center, zoom, bearing)
    }
}

/** Where the camera is. */
data class CameraState(val center: Point, val zoom: Double, val bearing: Double = 0.0)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder().center(center).zoom(zoom).build()

/** The highest zoom the camera may reach. */
class CameraBoundsOptions private constructor(val maxZoom: Double?) {
    class Builder {
        private var maxZoom: Double? = null

        fun maxZoom(maxZoom: Double?): Builder = apply { this.maxZoom = maxZoom }

        fun build(): CameraBoundsOptions = CameraBoundsOptions(maxZoom)
    }
}

/** Padding in pixels. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** A longitude/latitude box. */
class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun containsLatitude(latitude: Double): Boolean = latitude >= southwest.latitude() && latitude <= northeast.latitude()

    fun containsLongitude(longitude: Double): Boolean =
        if (southwest.longitude() <= northeast.longitude()) {
            longitude >= southwest.longitude() && longitude <= northeast.longitude()
        } else {
            // the box crosses the antimeridian
            longitude >= southwest.longitude() || longitude <= northeast.longitude()
        }
}

/** Where a layer goes in the style: above one layer, below one, or at an index. */
data class LayerPosition(val above: String?, val below: String?, val at: Int?)

/** The id and type ("line", "symbol", "geojson") of a layer or source of a style. */
data class StyleObjectInfo(val id: String, val type: String)
