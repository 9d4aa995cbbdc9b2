/*
 * Supplies the map view as a Context-to-View function, taking it from mapInterface and making a
 * tap on it open the map detail.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.view.View
import com.amap.api.maps.MapView
import com.melnevel.globalapp.common.Util
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

class MapViewFactory(private val activity: SegmentDetailActivity) : Function1<Context,View> {
    override fun invoke(context: Context): View {
        val mapView = activity.mapInterface.getView()
        // The view must match this check: an AMap view when true, with pan and zoom turned off, or
        // a Mapbox view otherwise; a mismatch makes the cast throw.
        if (Util.isCN()) {
            (mapView as MapView).map.uiSettings.isScrollGesturesEnabled = false
            mapView.map.uiSettings.isZoomGesturesEnabled = false
            mapView.map.setOnMapClickListener { activity.jumpMapDetail() }
        } else {
            (mapView as com.mapbox.maps.MapView).getMapboxMap().addOnMapClickListener(
                MapClickToJumpListener(activity)
            )
        }
        return mapView
    }
}
