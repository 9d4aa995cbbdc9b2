/*
 * Callback for edited description text: it updates the shown text state and, when the focused
 * marker has an entry in the marker map, copies the text onto that entry.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class DescriptionChange(
    private val activity: PointOfInterestingDetailActivity,
    private val descriptionState: MutableState<String>,
) :
    (String) -> Unit {
    override fun invoke(desc: String) {
        descriptionState.value = desc
        val focusedDetail =
            activity.viewModel.markers[activity.viewModel.focusedMarker]
        if (focusedDetail != null) {
            focusedDetail.description = desc
        }
    }
}
