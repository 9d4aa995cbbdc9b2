/*
 * Searches places around a given coordinate and shows the results. It then moves the map to that
 * coordinate, labelled with the caller's address.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal suspend fun ChooseMeetingPointActivity.searchAndMoveToLocation(
    lat: Double,
    lng: Double,
    address: String,
) {
    LogUtils.d("传入经纬度 lat = $lat lng = $lng address = $address")
    val searchList =
        viewModel.getSearchResultByLocation(this, placeSearchLayer, Location(lat, lng))
    viewModel.setSearchList(searchList)
    if (searchList.isNotEmpty()) {
        // The map moves to the passed lat/lng, run through encrypt for the map interface, rather
        // than to the result's own location. The first result is copied with its address
        // overridden, and nothing moves when the list is empty.
        moveTo(
            Location(lat, lng).encrypt(mapHelper.mapInterface),
            searchList.first().copy(address = address)
        )
    }
}
