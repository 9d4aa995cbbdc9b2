/*
 * Passes a finished map snapshot to the callback; a null bitmap is dropped, so the callback never
 * fires.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.graphics.Bitmap
import com.mapbox.maps.MapView

class MapScreenShotReady(private val onComplete: (Bitmap) -> Unit): MapView.OnSnapshotReady {
    override fun onSnapshotReady(bitmap: Bitmap?) {
        bitmap?.let {
            onComplete.invoke(bitmap)
        }
    }
}
