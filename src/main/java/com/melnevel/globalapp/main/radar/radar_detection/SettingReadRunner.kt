/*
 * Suspends until the view model's readSetting call returns.
 */
package com.melnevel.globalapp.main.radar.radar_detection

internal class SettingReadRunner(
    private val activity: RadarRealTimeDetectionActivity,
) {
    suspend fun run() {
        activity.viewModel.readSetting()
    }
}
