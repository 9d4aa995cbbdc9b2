/*
 * Click handler that closes a dropdown menu by setting its shared expanded state to false.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
