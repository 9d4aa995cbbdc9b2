/*
 * Flips a row's expanded flag on each call, so taps alternate open and closed.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

internal class MapItemToggleAction(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = isExpanded.value.not()
    }
}
