/*
 * Copies the latest battery reading from BLE state into the view model.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.runtime.State
import no.nordicsemi.android.ble.data.Data

internal class BatteryDataUpdater(
    private val batterData: State<Data?>,
    private val activity: RadarRealTimeDetectionActivity,
) {
    suspend fun run() {
        val battery = batterData.value
        val value = battery?.value
        // A null reading leaves the view model unchanged. Only the first byte is used, and
        // Byte.toInt keeps its sign.
        if (value != null) {
            activity.viewModel.batterInt = value.first().toInt()
            activity.viewModel.setBatteryPowerStatus(activity.viewModel.batterInt)
        }
    }
}
