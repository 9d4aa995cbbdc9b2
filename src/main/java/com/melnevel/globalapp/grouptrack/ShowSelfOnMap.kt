/*
 * Moves the map camera to the marker flagged as the user's own position, at a fixed zoom of 13.0.
 */
package com.melnevel.globalapp.grouptrack

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

import kotlin.jvm.functions.Function0

class ShowSelfOnMap(private val activity: GroupTrackActivity) : Function0<Unit> {
    override fun invoke() {
        // If several markers are flagged, the first one in the map's iteration order is used; if
        // none is flagged, the camera stays where it is.
        val selfPosition = activity.mPassPointPositionMarkerMap.values.firstOrNull { it.isOneself }
        if (selfPosition != null) {
            activity.mapHelper.mapInterface.animateCameraTo(
                Location(
                    selfPosition.lat,
                    selfPosition.lng
                ), 13.0
            )
        }
    }
}
