/*
 * Suspend effect body that writes a sleep wait time, divided by 30 and rounded, into a Compose
 * state holder.
 */
package com.melnevel.globalapp.main.fragment.management.light

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

private class ConfigPageSleepWaitEffect28(
    private val sleepWaitTime: Float,
    private val progress: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sleepWaitTime != progress.value) {
            // For example, 75 / 30 = 2.5, which rounds to 3.0.
            progress.value = (sleepWaitTime / 30.0f).roundToInt().toFloat()
        }
    }
}
