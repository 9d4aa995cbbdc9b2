/*
 * Copies the focused marker's stored description into the shown text state, and does nothing when
 * no marker is focused.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.MutableState

private class MarkerDescriptionSync(
    private val activity: PointOfInterestingDetailActivity,
    private val descriptionState: MutableState<String>,
) {
    fun update() {
        if (activity.viewModel.focusedMarker != null) {
            val md =
                activity.viewModel.markers[activity.viewModel.focusedMarker]!!
            descriptionState.value = md.description
        }
    }
}
