/*
 * Reacts to warning states by calling playSoundAndVibrate.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import kotlinx.coroutines.flow.FlowCollector

internal class WarningSnackStateCollector(
    private val activity: RadarRealTimeDetectionActivity,
) : FlowCollector<WarningSnackState> {
    override suspend fun emit(value: WarningSnackState) {
        // SlowIncoming passes 1, FastIncoming passes 2, and any other state does nothing.
        when (value) {
            WarningSnackState.SlowIncoming -> activity.playSoundAndVibrate(1)
            WarningSnackState.FastIncoming -> activity.playSoundAndVibrate(2)
            else -> Unit
        }
    }
}
