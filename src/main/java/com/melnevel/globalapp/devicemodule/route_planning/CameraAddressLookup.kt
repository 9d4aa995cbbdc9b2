package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Suspend function that waits for the camera to stabilize and fetches the address for the current location.
 */
internal suspend fun PlanningRouteActivity.cameraAddressLookup(currentCameraAddress: MutableState<String?>) {
    currentCameraAddress.value = null // Clear the address while the lookup is pending
    // currentCameraLocation is read after this delay, so it must be non-null by then.
    delay(500) // Debounce before looking up the address

    // Fetch address name based on coordinates from the interface layer
    val address = viewModel.mapInterface.requestLocationInformation(currentCameraLocation!!)
    // A null lookup result shows "Unknown" instead of leaving the address cleared.
    currentCameraAddress.value = address ?: "Unknown"
}
