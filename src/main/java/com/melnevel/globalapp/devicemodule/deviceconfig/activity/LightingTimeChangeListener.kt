/*
 * Slider change callback that writes each new value into the shared progress state.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

internal class LightingTimeChangeListener(private val progress: MutableState<Float>) : (Float) ->
Unit {
    override fun invoke(it: Float) {
        progress.value = it
    }

}
