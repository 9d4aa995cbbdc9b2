// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation) written for this project.
package com.mapbox.navigation.core

import android.os.Handler
import android.os.Looper
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin

/**
 * The navigation session. No router is reachable here (it would be Mapbox's directions service), so
 * every route request fails through its callback, on the main thread.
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
            routesRequestCallback.onFailure(
                listOf(RouterFailure(null, RouterOrigin.Offboard, "No directions service is reachable")),
                routeOptions,
            )
        }
        return id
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
