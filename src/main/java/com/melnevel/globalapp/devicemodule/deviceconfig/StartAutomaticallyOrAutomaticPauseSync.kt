package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

// Copies the supplied value into the slider progress when the two differ.
internal fun syncAutoPauseProgress(
    it: Float,
    progress: MutableState<Float>,
) {
    // Writes only on change, so an equal value never touches the state.
    if (it != progress.value) {
        progress.value = it
    }
}
