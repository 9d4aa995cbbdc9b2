package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/** Hands the meeting point map's camera moves to the screen (a drag searches around the new centre). */
class ChooseMeetingPointMapEventsCallback(private val activity: ChooseMeetingPointActivity) : MapEventsCallback {
    override fun onCameraMove(location: Location) {
        activity.onCameraMoved(location)
    }
}
