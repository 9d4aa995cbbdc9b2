/*
 * Closes the custom crank-size dialog by clearing its visibility flag, leaving the crank length
 * unchanged.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/** Cancel the custom-crank-size dialog. */
internal class CrankSizeCancelClick(
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSize.value = false
    }
}
