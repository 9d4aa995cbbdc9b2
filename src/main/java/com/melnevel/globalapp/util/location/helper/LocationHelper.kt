/*
 * Picks one location backend from the provider given at construction and exposes its updates as a
 * flow of latitude-longitude pairs. Only the helper that matches the provider is created in init.
 * startLocationUpdates dispatches on the same provider, and if that helper is missing it returns a
 * single (0.0, 0.0) pair.
 */
package com.melnevel.globalapp.util.location.helper

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 位置信息帮助类（无回调）
 *
 * @property provider 位置服务提供者
 * @property context 上下文
 * @property aMapLocationHelper 高德定位帮助类
 * @property mapboxLocationHelper Mapbox定位帮助类
 */
class LocationHelper(
    private val context: Context,
    private val provider: LocationProvider = LocationProvider.Mapbox
) {
    private var aMapLocationHelper: AMapLocationHelper? = null
    private var mapboxLocationHelper: MapboxLocationHelper? = null

    init {
        when (provider) {
            is LocationProvider.AMap -> aMapLocationHelper = AMapLocationHelper(context)
            is LocationProvider.Mapbox -> mapboxLocationHelper = MapboxLocationHelper(context)
        }
    }



    /**
     * Only the Mapbox helper receives the interval; the AMap path uses its fixed 2000 ms option.
     */
    fun startLocationUpdates(interval: Long = 5000): Flow<Pair<Double, Double>> {
        return when (provider) {
            is LocationProvider.AMap -> aMapLocationHelper?.startLocationUpdates() ?: flowOf(Pair(0.0, 0.0))
            is LocationProvider.Mapbox -> mapboxLocationHelper?.startLocationUpdates(interval)?.map { point ->
                Pair(point.latitude(), point.longitude())
            } ?: flowOf(Pair(0.0, 0.0))
        }
    }
}
