// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation) written for this project.
package com.mapbox.navigation.core

import android.os.Handler
import android.os.Looper
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The navigation session. Mapbox's directions service is not reachable here, so the route is the one
 * the user planned: straight steps from each point to the next, in one leg, with the great-circle
 * length. Fewer than two points fail. The callback hears it on the main thread.
 */
class MapboxNavigation internal constructor(val navigationOptions: NavigationOptions) {
    private val handler = Handler(Looper.getMainLooper())
    private var nextRequestId = 1L

    var isDestroyed = false
        private set

    /** Returns the request's id; the callback hears the outcome. */
    fun requestRoutes(routeOptions: RouteOptions, routesRequestCallback: RouterCallback): Long {
        val id = nextRequestId++
        handler.post {
            val points = routeOptions.coordinatesList()
            if (points.size < 2) {
                routesRequestCallback.onFailure(
                    listOf(RouterFailure(null, RouterOrigin.Offboard, "A route needs two points")),
                    routeOptions,
                )
                return@post
            }
            val precision = if (routeOptions.geometries() == "polyline") 5 else 6
            val steps = points.zipWithNext { a, b -> LegStep(LineString.fromLngLats(listOf(a, b)).toPolyline(precision)) }
            val distance = points.zipWithNext { a, b -> distanceMeters(a, b) }.sum()
            routesRequestCallback.onRoutesReady(listOf(DirectionsRoute(distance, listOf(RouteLeg(steps)))), RouterOrigin.Offboard)
        }
        return id
    }

    private fun distanceMeters(a: Point, b: Point): Double {
        val lat1 = Math.toRadians(a.latitude())
        val lat2 = Math.toRadians(b.latitude())
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b.longitude() - a.longitude())
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371008.8 * asin(sqrt(h))
    }

    fun onDestroy() {
        isDestroyed = true
    }
}

/** Holds the one MapboxNavigation of the app. */
object MapboxNavigationProvider {
    private var instance: MapboxNavigation? = null

    /** Makes the instance, destroying the one made before. */
    @JvmStatic
    fun create(navigationOptions: NavigationOptions): MapboxNavigation {
        instance?.onDestroy()
        return MapboxNavigation(navigationOptions).also { instance = it }
    }
}
