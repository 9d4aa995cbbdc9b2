/*
 * A click handler that opens FunctionConfigActivity.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import com.melnevel.globalapp.devicemodule.light.function_config.FunctionConfigActivity
import kotlin.jvm.internal.Ref

// Ignores clicks that come within `time` ms of the last accepted one.
internal class DebouncedConfigClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val activity: RadarRealTimeDetectionActivity,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With time 500 and the last accepted click at 1000, a click at 1400 is ignored (900 <
        // 1000), while one at 1500 opens the screen and becomes the new last click.
        if (currentTime - time >= lastClickTime.element) {
            FunctionConfigActivity.start(activity)
            lastClickTime.element = currentTime
        }
    }
}
