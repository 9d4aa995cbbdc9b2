// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation) written for this project.
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions
import java.net.URL

/** Where routes came from. */
sealed class RouterOrigin {
    /** Mapbox's directions service. */
    object Offboard : RouterOrigin()
}

/** Why a route request failed. */
class RouterFailure(
    val url: URL?,
    val routerOrigin: RouterOrigin,
    val message: String,
    val code: Int? = null,
    val throwable: Throwable? = null,
)

/** Told the outcome of a route request: routes, failure, or cancellation. */
interface RouterCallback {
    fun onRoutesReady(routes: List<DirectionsRoute>, routerOrigin: RouterOrigin)

    fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions)

    fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin)
}
