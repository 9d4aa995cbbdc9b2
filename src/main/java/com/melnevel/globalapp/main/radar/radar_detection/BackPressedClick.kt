/*
 * A click handler that forwards each invocation to the activity's onBackPressed.
 */
package com.melnevel.globalapp.main.radar.radar_detection

internal class BackPressedClick(
    private val activity: RadarRealTimeDetectionActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
