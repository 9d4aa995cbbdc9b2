package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.core.GroupRidingRouteInfoResponse

// The loaded route info is currently not used.
internal suspend fun onRouteInfoLoaded(response: GroupRidingRouteInfoResponse) {
}
