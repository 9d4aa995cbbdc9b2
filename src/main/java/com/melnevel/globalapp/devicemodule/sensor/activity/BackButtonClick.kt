/*
 * Zero-argument click callback that sends a back press through the activity's back-pressed
 * dispatcher.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class BackButtonClick(
    private val activity: SensorDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
