/*
 * Hides the low-power tip and sets the flag recording that it was closed.
 */
package com.melnevel.globalapp.main.radar.radar_detection

class RadarLowPowerTipDismiss(
    private val activity: RadarRealTimeDetectionActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.showLowPowerTip = false
        activity.viewModel.isClosedLowPowerTip = true
    }
}
