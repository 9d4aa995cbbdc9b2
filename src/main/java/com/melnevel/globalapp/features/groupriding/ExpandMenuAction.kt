/*
 * Click handler that opens a dropdown menu by setting its shared expanded state to true.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.runtime.MutableState

internal class ExpandMenuAction(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = true
    }
}
