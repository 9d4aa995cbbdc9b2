/*
 * Passes the bitmap from the two-argument screenshot callback to onComplete, ignoring the status;
 * a null bitmap never reaches it, and the one-argument overload does nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.graphics.Bitmap

import com.amap.api.maps.AMap

class MapScreenShotCallback(
    private val onComplete: (Bitmap) -> Unit
) : AMap.OnMapScreenShotListener {
    override fun onMapScreenShot(bitmap: Bitmap?) {
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        bitmap?.let {
            onComplete(it) // 调用回调处理 Bitmap
        }
    }
}
