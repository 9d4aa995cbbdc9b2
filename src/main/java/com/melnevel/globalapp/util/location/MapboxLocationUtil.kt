/*
 * Fetches a single device position through the best available Mapbox location engine and reports
 * it to an OnLocationListener. requestLocationUpdates registers this object as the engine callback
 * and also asks for the last known location, so whichever result first reaches onSuccess with a
 * non-null location is delivered, and then updates are removed. The listener must be set before
 * starting, because a result that arrives while it is null is dropped but still stops the updates.
 */
package com.melnevel.globalapp.util.location

import android.content.Context
import android.location.Location

import com.melnevel.globalapp.common.LogUtils
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult

import java.lang.ref.WeakReference

class MapboxLocationUtil(context: Context) : LocationEngineCallback<LocationEngineResult> {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private val locationEngine: LocationEngine = LocationEngineProvider.getBestLocationEngine(context)
    private var locationListener: OnLocationListener? = null

    companion object {
        private const val DEFAULT_INTERVAL: Long = 5000L
        private const val DEFAULT_FASTEST_INTERVAL: Long = 1000L
        /**
         * Twice the interval, so 10000 ms: the longest the engine may hold results before
         * delivering them.
         */
        private const val DEFAULT_MAX_WAIT_TIME: Long = DEFAULT_INTERVAL * 2
    }

    fun requestLocationUpdates() {
        LogUtils.d("获取定位--> mapbox start")
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
            .setFastestInterval(DEFAULT_FASTEST_INTERVAL)
            .build()
        // Callbacks run on the context's main looper.
        locationEngine.requestLocationUpdates(request, this, contextRef.get()!!.mainLooper)
        // The cached location comes back through the same onSuccess path as fresh fixes.
        locationEngine.getLastLocation(this)
    }

    fun stopLocationUpdates() {
        LogUtils.d("获取定位--> mapbox stop")
        locationEngine.removeLocationUpdates(this)
    }

    override fun onSuccess(result: LocationEngineResult?) {
        val location: Location? = result?.lastLocation
        LogUtils.d("获取定位--> mapbox onSuccess $location")
        location?.apply {
            val locationBean = CommonLocationBean(
                longitude,
                latitude,
                "",
                altitude)
            locationListener?.onLocationSuccess(locationBean)
            // Removing updates here turns each start call into a one-shot request.
            stopLocationUpdates()
        }
    }

    override fun onFailure(exception: Exception) {
        LogUtils.d("获取定位--> mapbox onFailure ${exception.message}")
        locationListener?.onLocationFailure(exception.message ?: "Location update failed")
    }

    fun setOnLocationListener(listener: OnLocationListener) {
        this.locationListener = listener
    }
}
