/*
 * Reads the light modes through the view model's current BLE handler. It then shows the selection
 * dialog with the current mode, device name, handler and the activity's lifecycle scope. The
 * chosen mode comes back through LightModeSelected.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.lifecycle.lifecycleScope

internal class SelectLightModeDialogLoader(
    private val activity: RadarRealTimeDetectionActivity,
) {
    suspend fun load() {
        val lightModes = activity.newSelectRadarLightModeDialog.readAllLightMode(activity.viewModel.currBleManagerHandler)
        // A null read means there is nothing to show, so no dialog opens.
        if (lightModes == null) {
            return
        }
        activity.newSelectRadarLightModeDialog.showNewSelectRadarLightModeDialog(
            activity.supportFragmentManager,
            lightModes,
            activity.viewModel.currentLightMode,
            activity.viewModel.deviceName,
            activity.viewModel.currBleManagerHandler,
            activity.lifecycleScope,
            LightModeSelected(activity),
        )
    }
}
