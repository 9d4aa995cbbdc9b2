/*
 * Callback that stores the chosen light mode in the activity's view model, replacing the previous
 * value.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import com.melnevel.blelib.bean.PeripheralLightApp

internal class LightModeChangeAction(private val activity: LightModeActivity) : (PeripheralLightApp.BLE_LIGHT_MODE) -> Unit {
    override fun invoke(mode: PeripheralLightApp.BLE_LIGHT_MODE) {
        activity.viewModel.currentLightMode = mode
    }
}
