/*
 * Supplies the map view to embed by taking it from the activity's map helper and blocking user
 * input on it before returning it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Context
import android.view.View
import com.amap.api.maps.MapView
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper

class MapViewFactory(private val activity: PlanningRouteDetailActivity) : (Context) -> View {
    // The embedded map is display-only, so user gestures are turned off
    override fun invoke(context: Context): View =
        activity.mapHelper.mapInterface.getView().apply {
            // The cast to MapView is made only on the Util.isCN() branch, and there only scroll
            // and zoom gestures are disabled, through the map's own UI settings.
            if (Util.isCN()) {
                (this as MapView).let {
                    it.map.uiSettings.isScrollGesturesEnabled = false
                    it.map.uiSettings.isZoomGesturesEnabled = false
                }
            } else {
                // Other map views are not cast, so blocking input is left to the map interface.
                activity.mapHelper.mapInterface.setIsIgnoreUserInput(true)
            }
        }
}
