/*
 * Chooses Mapbox or AMap from Util.isGlobal and sends listener registration, starting and
 * releasing to that backend only.
 */
package com.melnevel.globalapp.util.location

import android.content.Context
import com.melnevel.globalapp.common.Util

/**
 * 通用定位工具
 */
class CommonLocationUtil(context: Context) {
    /**
     * Read once and then cached, so destroy always acts on the same backend that
     * requestLocationUpdates started.
     */
    private val isGlobal : Boolean by lazy { Util.isGlobal() }

    /**
     * Lazy, so only the backend that is actually used gets constructed.
     */
    private val mapboxLocationUtil : MapboxLocationUtil by lazy {
        MapboxLocationUtil(context)
    }

    private val aMapLocationUtil : AMapLocationUtil by lazy {
        AMapLocationUtil(context)
    }

    /**
     * Releases the client in use: the AMap client, or the Mapbox updates when isGlobal is true.
     */
    fun destroy() {
        if (!isGlobal) {
            aMapLocationUtil.onDestroy()
        } else {
            mapboxLocationUtil.stopLocationUpdates()
        }
    }


    fun requestLocationUpdates(onLocationListener: OnLocationListener) {
        if (isGlobal) {
            // The listener is set before the request so that the first result is not missed.
            mapboxLocationUtil.setOnLocationListener(onLocationListener)
            mapboxLocationUtil.requestLocationUpdates()
        } else {
            aMapLocationUtil.setOnLocationListener(onLocationListener)
            aMapLocationUtil.startLocation()
        }
    }
}
