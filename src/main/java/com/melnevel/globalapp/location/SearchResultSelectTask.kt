/*
 * Moves to a result's location when it has one; otherwise it searches by its detail address, shows
 * those results, and moves to the first hit's location.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class SearchResultSelectTask(
    private val bean: SearchResultBean,
    private val activity: LocationSearchActivity
) {
    suspend operator fun invoke() {
        val location = bean.location
        if (location != null) {
            activity.moveTo(location, bean)
            // Returning here skips the search entirely.
            return
        }
        val list = activity.viewModel.getSearchResultByKey(activity.placeSearchLayer, bean.detailAddress)
        activity.viewModel.setSearchList(list)
        // An empty result list, or a first hit without a location, leaves the position unchanged.
        if (list.isNotEmpty()) {
            list[0].location?.let { firstLocation ->
                activity.moveTo(firstLocation, list[0])
            }
        }
    }
}
