/*
 * Closed set of location backends that LocationHelper can choose between.
 */
package com.melnevel.globalapp.util.location.helper

sealed class LocationProvider {
    object Mapbox : LocationProvider()
    object AMap : LocationProvider()
}
