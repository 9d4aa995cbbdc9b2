package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * A Kotlin class that provides functionality to retrieve a user-friendly address from a given camera location.
 *
 * This class is intended to be used to fetch and display the address associated with a specific location (represented as a `Location` object),
 * and it provides a convenient way to update the address state within the provided `MutableState`.
 *
 * @property activity The activity responsible for hosting the camera location and providing access to the map interface.
 * @property addressDelegate A `MutableState` that holds the address associated with the camera location.
 */
class FetchCameraAddress(
    private val activity: PlanningRouteActivity,
    private val addressDelegate: MutableState<String>,
) {
    /**
     * Suspending function to run the address retrieval process.
     * This function waits for a short period before fetching the address.
     */
    suspend fun run(){
        // The wait can be cancelled; if the calling coroutine is cancelled during it, no lookup
        // runs and the address state keeps its old value.
        delay(500)
        // The camera location is read after the wait, so it must be non-null at that moment.
        val address = activity.viewModel.mapInterface.requestLocationInformation(activity.currentCameraLocation!!)
        // A null lookup result is shown as "Unknown".
        addressDelegate.value = address?:"Unknown"
    }
}
