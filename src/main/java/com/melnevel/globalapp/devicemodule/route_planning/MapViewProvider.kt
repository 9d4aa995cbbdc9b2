/*
 * Supplies the map view for a Compose-style view factory by returning the view model's map
 * interface view.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Context
import android.view.View

class MapViewProvider constructor(private val activity: PlanningRouteActivity) : (Context) -> View {
    override fun invoke(it: Context): View {
        return activity.viewModel.mapInterface.getView()
    }
}
