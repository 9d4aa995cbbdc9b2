/*
 * Receives the mode picked in the light-mode dialog and stores its number as the view model's
 * current light mode.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import com.melnevel.blelib.bean.PeripheralLightApp

internal class LightModeSelected(
    private val activity: RadarRealTimeDetectionActivity,
) : (PeripheralLightApp.BLE_LIGHT_MODE) -> Unit {
    override fun invoke(it: PeripheralLightApp.BLE_LIGHT_MODE) {
        activity.viewModel.currentLightMode = it.number
    }
}
