/*
 * Fetches a ride's description and track data with a new RideInfoHelper and emits the pair into
 * the receiving flow collector.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.devicemodule.sportsdetail.RideInfoHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<RideActivityDescriptionBean, RideActivityTrackDataBean>>.requestRideInfoAndEmit(
    rideId: Int
) {
    val result = RideInfoHelper().requestRideInfo(rideId)
    emit(result)
}
