/*
 * Turns the device location engine, picked once at construction, into a Flow of longitude/latitude
 * Points. Each collection registers its own callback and removes it when the collector stops;
 * failed fixes are logged and sent as a 0,0 Point, and the flow keeps running.
 */
package com.melnevel.globalapp.util.location.helper

import android.content.Context
import com.melnevel.globalapp.common.LogUtils
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.ref.WeakReference

/**
 * 地图库通用方法Helper
 */
class MapboxLocationHelper(context : Context){

    /**
     * Held weakly so the helper does not keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private var locationEngine: LocationEngine? = LocationEngineProvider.getBestLocationEngine(context)

    fun startLocationUpdates(interval: Long = 5000): Flow<Point> = callbackFlow {
        val callback = object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
                // A null result or missing last location sends nothing.
                result?.lastLocation?.let {
                    // trySend does not suspend, so a full buffer drops this point.
                    trySend(Point.fromLngLat(it.longitude, it.latitude))
                }
            }

            override fun onFailure(exception: Exception) {
                LogUtils.e("定位失败：${exception.message}")
                trySend(Point.fromLngLat(0.0, 0.0))
            }
        }
        // Interval is in milliseconds; updates may arrive every 1000 ms, and any movement counts.
        val request = LocationEngineRequest.Builder(interval)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(1000)
            .setMaxWaitTime(10000)
            .setDisplacement(0f)
            .build()

        locationEngine?.requestLocationUpdates(request, callback, contextRef.get()?.mainLooper)
        // Keeps the flow open until cancelled, then unregisters so the engine stops calling into a
        // closed channel.
        awaitClose { locationEngine?.removeLocationUpdates(callback) }
    }

}
