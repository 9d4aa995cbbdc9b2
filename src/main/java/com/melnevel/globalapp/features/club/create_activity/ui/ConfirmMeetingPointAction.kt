/*
 * Confirms the chosen meeting point and hands it back to the caller. If the selected address is
 * empty, invoking it does nothing and the screen stays open.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class ConfirmMeetingPointAction(
    private val activity: ChooseMeetingPointActivity
) : () -> Unit {
    override fun invoke() {
        val state = activity.viewModel.selectedAddressState
        if (state.isNotEmpty()){
            val intent = Intent()

            intent.putExtra("EXTRA_ADDRESS", state)
            val selectedLocation = activity.viewModel.selectedLocationState
            if (selectedLocation != null) {
                // The stored coordinates go through decrypt with the map helper's map interface
                // before the latitude and longitude are put in the intent.
                val latLng = Location(selectedLocation.latitude, selectedLocation.longitude)
                    .decrypt(activity.mapHelper.mapInterface)
                intent.putExtra("extra_address_lat", latLng.latitude)
                intent.putExtra("extra_address_lng", latLng.longitude)
            }
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
