/*
 * Applies a chosen type entry to the focused marker. It sets the marker's type and builds a
 * default description from the entry's string resource plus a count of markers of that type. It
 * stores that text in both the text state and the marker, passes the entry's first int to
 * markerToBigger, and collapses the expanded state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class TypeSelection(
    private val activity: PointOfInterestingDetailActivity,
    private val typeMapEntry: Map.Entry<String, Pair<Int, Int>>,
    private val descriptionState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        val focusedDetail =
            activity.viewModel.markers[activity.viewModel.focusedMarker]
        if (focusedDetail != null) {
            focusedDetail.type = typeMapEntry.key
        }
        var desc = activity.getString(typeMapEntry.value.second)
        val markers = activity.viewModel.markers
        // Count the markers that share the selected type
        val markersOfType = markers.entries.groupBy({ it.value.type },
            { it.key to it.value }).mapValues { entry -> entry.value.toMap() }[typeMapEntry.key]
        // The count is appended with no separator. It includes the focused marker, whose type was
        // set above. For example, a label "Stop" with two other markers of that type gives
        // "Stop3".
        desc += markersOfType?.size ?: 0
        descriptionState.value = desc
        val detailToDescribe =
            activity.viewModel.markers[activity.viewModel.focusedMarker]
        if (detailToDescribe != null) {
            detailToDescribe.description = descriptionState.value
        }
        activity.markerToBigger(typeMapEntry.value.first)
        expandedState.value = false
    }
}
