/*
 * Opens the custom crank-size dialog by setting its visibility flag to true.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/** Shows the custom crank-size dialog. */
internal class CrankSizeShowCustomClick(
    private val isShowCustomCrankSize: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowCustomCrankSize.value = true
    }
}
