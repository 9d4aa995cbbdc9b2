/*
 * Map event callback for the group track screen that only reacts to marker taps; long clicks, map
 * clicks, camera moves and indicator changes do nothing.
 */
package com.melnevel.globalapp.grouptrack

import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal class MapHelperCallback(
    private val activity: GroupTrackActivity,
) : MapEventsCallback {
    override fun onMapLongClick(location: Location) {

    }

    override fun onMarkerClick(marker: Any, location: Location) {
        val itemBean: GroupTrackResponseBean? = activity.mPassPointPositionMarkerMap[location]
        // 点击的是自己，不处理
        if (itemBean?.isOneself == true) {
            return
        }
        // A location with no entry in the activity's marker map looks up null, which is stored as
        // well, clearing the last selected marker.
        activity.viewModel.mLastSelectedMarker = activity.mPassPointPositionMarkerMap[location]
    }

    override fun onMapClick(location: Location) {

    }

    override fun onCameraMove(location: Location) {

    }

    override fun onIndicatorPositionChanged(location: Location) {

    }
}
