/*
 * Click handler that asks the activity's view model for the sport mode and stores the answer in
 * modeString.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DeviceDetailsHeaderModeClick(
    private val activity: DeviceDetailsActivity,
    private val modeString: MutableState<String?>
) : () -> Unit {
    override operator fun invoke() {
        activity.lifecycleScope.launch {
            // A null result becomes the "--" placeholder.
            modeString.value = activity.viewModel.readSportMode() ?: "--"
        }
    }
}
