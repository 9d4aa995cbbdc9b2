/*
 * Gets the device's position through the platform LocationManager, either as repeated callbacks or
 * as a single suspending fetch. Construction picks the best enabled provider once. startLocation
 * stores a callback that the one shared listener calls on every fix, and stopLocation detaches
 * that listener. getSingleLocationIn10Seconds turns the first callback into a coroutine result and
 * gives up after ten seconds. Every result is a success flag plus latitude, longitude and
 * altitude, with zeros when it fails.
 */
package com.melnevel.globalapp.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationListenerCompat
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class GPSUtil(private val context: Context) {

    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Set once during construction and never refreshed, so a provider switched on later isn't
     * used. It stays null if no provider qualifies.
     */
    private var bestProvider: String? = null

    // onLocationResult(是否成功, 纬度, 经度, 海拔)
    private var onLocationResult: ((Boolean, Double, Double, Double) -> Unit)? = null

    /**
     * The same instance goes to requestLocationUpdates and removeUpdates, which is what lets
     * stopLocation detach it. Each fix goes to whichever callback startLocation stored last.
     */
    private var mLocationListener: LocationListener = object : LocationListenerCompat {
        override fun onLocationChanged(location: Location) {
            LogUtils.d("onLocationChanged ${location.latitude}, ${location.longitude}")
            onLocationResult?.invoke(true, location.latitude, location.longitude, location.altitude)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            LogUtils.e("onStatusChanged")
        }

        override fun onProviderEnabled(provider: String) {
            LogUtils.e("onProviderEnabled")
        }

        override fun onProviderDisabled(provider: String) {
            LogUtils.e("onProviderDisabled")
        }
    }

    private fun getProviders(): String? {
        val providers: List<String> = locationManager.getProviders(true)
        for (p in providers) {
            LogUtils.e(p)
        }
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isAltitudeRequired = true
        criteria.isBearingRequired = false
        criteria.isSpeedRequired = false
        criteria.powerRequirement = Criteria.POWER_LOW
        // enabledOnly is true, so only a provider that is switched on can be chosen. The list
        // above only logs the enabled ones.
        return this.locationManager.getBestProvider(criteria, true)
    }


    init {
        initLocationManager()
    }

    private fun initLocationManager() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onLocationResult?.invoke(false, 0.0, 0.0, 0.0)
        }
        bestProvider = getProviders()
        LogUtils.d("bestProvider = $bestProvider")
    }

    /**
     *  获取当前手机位置,只获取一次
     */

    suspend fun getSingleLocationIn10Seconds(): LocationInfo? {
        // 10 * 1000 ms is ten seconds. If no result arrives by then, the block is cancelled and
        // null is returned. Any error thrown inside also gives null.
        return withTimeoutOrNull(10 * 1000) {
            return@withTimeoutOrNull try {
                getSingleLocation()
            } catch (e: Throwable) {
                null
            }
        }.also {
            // A null result means updates may still be registered, so the listener is removed
            // here.
            if (it == null)
                stopLocation()
        }
    }

    private suspend fun getSingleLocation(): LocationInfo {
        // Updates keep arriving every two seconds until they are removed, so the callback can fire
        // again after resuming. That second resume throws and is only logged. A permission failure
        // calls back at once, so the caller gets a LocationInfo with isSuccess false, not null.
        return suspendCancellableCoroutine {
            startLocation { isSuccess, lat, lon, altitude ->
                try {
                    it.resume(LocationInfo(isSuccess, lat, lon, altitude))
                } catch (e: Throwable) {
                    LogUtils.d("getSingleLocation onFailure ${e.message}")
                }
                stopLocation()
            }
        }
    }

    data class LocationInfo(val isSuccess: Boolean, val lat: Double, val lon: Double, val altitude: Double)

    /**
     * 开始获取当前手机位置
     */
    fun startLocation(onLocationResult: (Boolean, Double, Double, Double) -> Unit) {
        this.onLocationResult = onLocationResult
        /**
         * Fails only when both fine and coarse location are denied. Either one alone is enough to
         * continue.
         */
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            this.onLocationResult?.invoke(false, 0.0, 0.0, 0.0)
            return
        }
        LogUtils.e("startLocation: ")
        try {
            // If bestProvider is null, the !! throws and the catch reports failure. The 2000 ms
            // interval with 0 m minimum distance means updates come by time alone.
            locationManager.requestLocationUpdates(bestProvider!!, 2000, 0f, mLocationListener)
        } catch (e: Throwable) {
            this.onLocationResult?.invoke(false, 0.0, 0.0, 0.0)
        }
    }

    /**
     * 停止获取手机位置
     */
    fun stopLocation() {
        LogUtils.e("stopLocation: ")
        locationManager.removeUpdates(mLocationListener)
    }
}
