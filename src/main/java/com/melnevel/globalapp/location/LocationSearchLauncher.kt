/*
 * Starts a coroutine in the activity's lifecycle scope that, for a given location, searches places
 * there and then moves the camera to it.
 */
package com.melnevel.globalapp.location

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

import kotlinx.coroutines.launch

internal class LocationSearchLauncher(private val activity: LocationSearchActivity) : Function1<Location, Unit> {
    override fun invoke(it: Location) {
        activity.lifecycleScope.launch {
            // Both calls use the location converted through the map interface, not the raw value.
            activity.viewModel.getSearchResultByLocation(activity, activity.placeSearchLayer, it.encrypt(activity.mapHelper.mapInterface))
            activity.moveCameraToCenter(it.encrypt(activity.mapHelper.mapInterface), 15.0)
        }
    }
}
