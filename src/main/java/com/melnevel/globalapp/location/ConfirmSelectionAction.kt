/*
 * Returns the chosen location to the calling screen and closes this one, but only once a selected
 * address exists; otherwise the tap does nothing.
 */
package com.melnevel.globalapp.location

import android.app.Activity.RESULT_OK
import android.content.Intent
import java.io.Serializable

class ConfirmSelectionAction(
    private val activity: LocationSearchActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.selectedAddressState.isNotEmpty()) {
            val intent = Intent().apply {
                // The receiver reads this under the LOCATION_POINT key, and the nullable cast lets
                // a null location be sent.
                putExtra("LOCATION_POINT", activity.viewModel.location as Serializable?)
            }
            activity.setResult(RESULT_OK, intent)
            activity.finish()
        }
    }
}
