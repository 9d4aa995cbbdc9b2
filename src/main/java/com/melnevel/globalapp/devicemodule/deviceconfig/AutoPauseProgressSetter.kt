/*
 * Writes each value it is invoked with into a shared progress state.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class AutoPauseProgressSetter(
    private val progress: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        progress.value = value
    }
}
