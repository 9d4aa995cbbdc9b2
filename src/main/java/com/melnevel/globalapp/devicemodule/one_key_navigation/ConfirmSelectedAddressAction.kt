/*
 * Confirms the chosen place by reading the view model's selected address and returning its text,
 * latitude and longitude to the caller as an OK result. It then closes the screen through the back
 * dispatcher.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

private class ConfirmSelectedAddressAction(
  private val viewModel: SelectLocationViewModel,
  private val activity: SelectLocationActivity
) : () -> Unit {

  override fun invoke() {
    // If there is no selection, no address text or no location, the method returns silently, so no
    // result is set and the screen stays open.
    val selectedAddress = viewModel.selectedAddressState ?: return
    val address = selectedAddress.address ?: return
    val addressPosition =
      selectedAddress.location?.let { Location(latitude = it.latitude, longitude = it.longitude) }
        ?: return

    val resultIntent =
      Intent().apply {
        putExtra("result_extra_address", address)
        putExtra("result_extra_address_lat", addressPosition.latitude)
        putExtra("result_extra_address_lng", addressPosition.longitude)
      }
    activity.setResult(Activity.RESULT_OK, resultIntent)
    // 退出
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
