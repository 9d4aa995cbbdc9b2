/*
 * Resumes a suspended reverse-geocode request with the city of the returned address, or null when
 * the result or its address is missing. The error code is not consulted, and forward-geocode
 * callbacks are ignored.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeocodeCityListener(private val continuation : Continuation<String?>,) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {


    }

    override fun onRegeocodeSearched(result : RegeocodeResult?, p1: Int) {
        result?.regeocodeAddress?.let {
            val target = it.city
            continuation.resume(target)
        } ?: continuation.resume(null)

    }

}
