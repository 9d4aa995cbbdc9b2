/*
 * Has the same effect as the cancel handler: clears the flag so the custom crank-size dialog
 * closes.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/** Dismiss the custom-crank-size dialog. */
internal class CrankSizeDismissClick(
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSize.value = false
    }
}
