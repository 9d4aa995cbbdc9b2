/*
 * Launches the meeting-point chooser through the activity's result launcher, so the pick comes
 * back to that launcher's callback; the view model's current latitude, longitude and address go
 * along as extras.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.content.Intent

private class OpenMeetingPointAction(
    private val activity: CreateActivityActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ChooseMeetingPointActivity::class.java)
        intent.putExtra("extra_address_lat", activity.viewModel.consolidationPointLat)
        intent.putExtra("extra_address_lng", activity.viewModel.consolidationPointLng)
        intent.putExtra("EXTRA_ADDRESS", activity.viewModel.assemblyPointState)
        activity.chooseMeetingPointResultLauncher.launch(intent)
    }
}
