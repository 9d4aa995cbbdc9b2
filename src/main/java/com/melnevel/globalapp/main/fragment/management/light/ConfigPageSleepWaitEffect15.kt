/*
 * Suspend effect body that converts a sleep wait time into a whole-number step and stores it in
 * shared Compose state.
 */
package com.melnevel.globalapp.main.fragment.management.light

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

private class ConfigPageSleepWaitEffect15(
    private val sleepWaitTime: Float,
    private val progress: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sleepWaitTime != progress.value) {
            // For example, 100 / 30 = 3.33, which rounds to 3.0.
            progress.value = (sleepWaitTime / 30.0f).roundToInt().toFloat()
        }
    }
}
