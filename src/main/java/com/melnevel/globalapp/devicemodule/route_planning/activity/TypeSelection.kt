package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class TypeSelection(
    private val activity: PointOfInterestingDetailActivity,
    private val typeMapEntry: Map.Entry<String, Pair<Int, Int>>,
    private val descriptionState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
) :
    () -> Unit {
    /**
     * The entry's value holds a size passed to markerToBigger first and a string resource id
     * second.
     */
    override fun invoke() {
        val md1 =
            activity.viewModel.markers[activity.viewModel.focusedMarker]
        if (md1 != null) {
            // The type is set before counting, so the focused marker is included in the count.
            md1.type = typeMapEntry.key
        }
        var desc = activity.getString(typeMapEntry.value.second)
        val markers1 = activity.viewModel.markers
        // Count the markers that share the selected type
        val tmp1 = markers1.entries.groupBy({ it.value.type },
            { it.key to it.value }).mapValues { entry -> entry.value.toMap() }[typeMapEntry.key]
        // For a label "X" and two other markers of this type, desc becomes "X3".
        desc += tmp1?.size ?: 0
        descriptionState.value = desc
        val md2 =
            activity.viewModel.markers[activity.viewModel.focusedMarker]
        if (md2 != null) {
            md2.description = descriptionState.value
        }
        activity.markerToBigger(typeMapEntry.value.first)
        expandedState.value = false
    }
}
