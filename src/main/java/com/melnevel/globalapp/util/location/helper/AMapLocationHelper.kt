/*
 * Streams AMap positions as latitude-longitude pairs through a cold callback flow. Each collection
 * sets the client up for continuous high-accuracy updates every 2000 ms, installs a listener that
 * forwards fixes into the flow, and starts locating. When collection ends, the client is stopped,
 * destroyed and cleared, so a later collection builds a new one.
 */
package com.melnevel.globalapp.util.location.helper

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The client is created when needed and destroyed when the flow's collection ends.
 */
class AMapLocationHelper(private val context: Context) {
    private var locationClient: AMapLocationClient? = null

    init {
        locationClient = AMapLocationClient(context)
    }

    private fun createLocationOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        option.isOnceLocation = false
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isNeedAddress = true
        option.isMockEnable = false
        option.interval = 2000
        option.httpTimeOut = 30000
        return option
    }

    fun startLocationUpdates(): Flow<Pair<Double, Double>> = callbackFlow {
        // The client made in init is set to null after the first collection ends, so later
        // collections recreate it here.
        if (locationClient == null) {
            locationClient = AMapLocationClient(context)
        }
        val option = createLocationOption()
        locationClient?.setLocationOption(option)


        val listener: AMapLocationListener = AMapLocationListener { location ->
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                trySend(Pair(location.latitude, location.longitude))
            } else {
                LogUtils.e("定位失败：${location?.errorCode} ${location?.errorInfo}")
                // A failed or null fix still emits the pair (0.0, 0.0), so the flow keeps running
                // and the failure shows only in the log.
                trySend(Pair(0.0, 0.0))
            }
        }

        locationClient?.setLocationListener(listener)


        locationClient?.startLocation()


        awaitClose {
            locationClient?.stopLocation()
            locationClient?.onDestroy()
            locationClient = null
        }
    }
}
