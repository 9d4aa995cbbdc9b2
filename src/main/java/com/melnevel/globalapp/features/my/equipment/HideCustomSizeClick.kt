/*
 * Sets the shared flag to false when invoked, which hides the custom wheel size input.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class HideCustomSizeClick(private val isShowCustomWheelSize: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        isShowCustomWheelSize.value = false
    }
}
