/*
 * Click handler that hides the custom wheel size input by clearing the shared flag.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class DismissCustomSizeClick(private val isShowCustomWheelSize: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        isShowCustomWheelSize.value = false
    }
}
