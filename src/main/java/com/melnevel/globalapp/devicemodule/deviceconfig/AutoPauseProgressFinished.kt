/*
 * Forwards the current value of a shared progress state to a finish callback when invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class AutoPauseProgressFinished(
    private val onValueChangeFinished: (Float) -> Unit,
    private val progress: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        onValueChangeFinished(progress.value)
    }
}
