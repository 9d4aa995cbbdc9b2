/*
 * Removes the focused marker from the map view and from the view model's marker map, then clears
 * the focus. Focus is cleared only after both removals, which need the marker reference.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

private class DeleteFocusedMarker(private val activity: PointOfInterestingDetailActivity) :
    () -> Unit {

    override fun invoke() {
        if (activity.viewModel.focusedMarker != null) {
            activity.mapHelper.mapInterface.removeMarker(activity.viewModel.focusedMarker!!)
        }
        val markers = activity.viewModel.markers
        markers.remove(activity.viewModel.focusedMarker)
        activity.viewModel.focusedMarker = null
        activity.viewModel.focusModel = -1
    }
}
