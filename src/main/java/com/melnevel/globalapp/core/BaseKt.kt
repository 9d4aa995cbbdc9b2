/*
 * Maps route points and tracks to route-planning Location values; tracks get a null description.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

fun RoutePointBean.toLocation(): Location {
    return Location(latitude, longitute, descr, alt)
}

fun Track.toLocation(): Location {
    return Location(latitude, longitute, null, alt)
}
