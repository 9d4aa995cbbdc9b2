package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Fetches the address information for a given camera location in the PlanningRouteActivity.
 */
class FetchCameraAddressDelayed(
    private val  activity: PlanningRouteActivity,
    private val addressDelegate : MutableState<String>
) {
    /**
     * Runs the address fetching process asynchronously.
     */
    suspend fun run(){
        // The camera location is captured before the delay and used for the lookup
        val location = activity.currentCameraLocation ?: return
        // With no camera location, the function has already returned without waiting and left the
        // address unchanged.
        delay(500)
        val address = activity.viewModel.mapInterface.requestLocationInformation(location)
        // A null lookup result is shown as "Unknown".
        addressDelegate.value = address?:"Unknown"
    }
}
