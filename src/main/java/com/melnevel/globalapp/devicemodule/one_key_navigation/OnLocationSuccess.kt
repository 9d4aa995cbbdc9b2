/*
 * Applies a location fix: logs it, stores it on the view model after encrypt with the map
 * interface, then runs a place search around it.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.location.CommonLocationBean

suspend fun SelectLocationActivity.onLocationSuccess(currLocation: CommonLocationBean) {
    val latitude = currLocation.latitude
    val longitude = currLocation.longitude
    LogUtils.d("获取定位成功 lat = $latitude, lon = $longitude")
    viewModel.currLocation =
        Location(latitude, longitude).encrypt(mapHelper.mapInterface)
    viewModel.isHandTouchingMovingMap = false
    // Set two lines above, so the non-null assertion relies on that order.
    viewModel.getSearchResultByLocation(this, placeSearchLayer, viewModel.currLocation!!)
}
