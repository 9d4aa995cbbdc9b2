/*
 * Gets the user's position inside a coroutine. A cached position is returned directly. Otherwise,
 * if location permissions are granted, one fix is requested through CommonLocationUtil with an
 * eight-second limit. A fresh fix is saved in LocalCacheManager on the IO dispatcher before it is
 * returned. Null means no permission, a timeout or a provider failure.
 */
package com.melnevel.globalapp.util.location

import android.Manifest
import android.app.Activity
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.util.ReverseGeocodingUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GetCurrentLocationUseCase(val activity: Activity) {

    /**
     * 获取当前位置
     */
    private suspend fun getCurrentLocation() : CommonLocationBean? = suspendCancellableCoroutine { cont ->
        val isCompleted = AtomicBoolean(false)
        val commonLocationUtil = CommonLocationUtil(activity)

        commonLocationUtil.requestLocationUpdates(object : OnLocationListener {
            override fun onLocationSuccess(location: CommonLocationBean) {
                if (isCompleted.compareAndSet(false, true)) {
                    LogUtils.e("Location success: $location")
                    commonLocationUtil.destroy()
                    cont.resume(location)
                }
            }
            override fun onLocationFailure(errorMsg: String) {
                if (isCompleted.compareAndSet(false, true)) {
                    LogUtils.e("Location failure: $errorMsg")
                    commonLocationUtil.destroy()
                    cont.resume(null)
                }
            }
        })
        // Runs on cancellation, including the timeout in execute; after a normal result the
        // client is destroyed in the callback.
        cont.invokeOnCancellation {
            commonLocationUtil.destroy()
        }
    }

    suspend fun execute(): CommonLocationBean? {
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The cached branch skips both the permission check and any new request.
        if(!LocalCacheManager.getInstance().isNotObtainedUserLocation){
            return CommonLocationBean(
                LocalCacheManager.getInstance().userLng.toDouble(),
                LocalCacheManager.getInstance().userLat.toDouble(),
                LocalCacheManager.getInstance().userCity,
                LocalCacheManager.getInstance().userAltitude)

        }

        if (XXPermissions.isGranted(activity, permissions)) {
            // The limit is 8000 ms; when it expires, getCurrentLocation is cancelled, its client
            // is destroyed and result is null.
            val result = withTimeoutOrNull(8000) {
                getCurrentLocation()
            }

            val location = result ?: return null
            withContext(Dispatchers.IO){
                val wgsUserLat = location.latitude
                val wgsUserLng = location.longitude
                // Latitude and longitude are stored as strings, holding the same WGS-84 values
                // that are returned to the caller.
                LocalCacheManager.getInstance().saveUserLat(location.latitude.toString())
                LocalCacheManager.getInstance().saveUserLng(wgsUserLng.toString())
                if (Util.isCN()){
                    LocalCacheManager.getInstance().saveUserCity(location.city)
                }else{
                    val reverseGeocodingUtils = ReverseGeocodingUtils()
                    // Outside CN, the city comes from reverse geocoding through a callback; a null
                    // city leaves the stored city unchanged.
                    reverseGeocodingUtils.reverseGeocodeCity(activity,wgsUserLat, wgsUserLng) { city ->
                        LogUtils.d("获取定位--> 首页 成功  city = $city")
                        if (city != null){
                            LocalCacheManager.getInstance().saveUserCity(city)
                        }
                    }
                }
                // toInt truncates toward zero, so an altitude of 12.9 is stored as 12 and -3.7 as
                // -3.
                LocalCacheManager.getInstance().saveUserAltitude(location.altitude.toInt())
            }
            return location
        }
        // Permissions are only checked here, never requested; without them no location is
        // attempted.
        return null
    }
}
