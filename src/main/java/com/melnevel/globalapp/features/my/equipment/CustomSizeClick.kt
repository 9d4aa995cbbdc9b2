/*
 * Click handler that shows the custom wheel size input by setting the shared flag.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class CustomSizeClick(private val isShowCustomWheelSize: MutableState<Boolean>):()->Unit {
    override fun invoke() {
        isShowCustomWheelSize.value = true
    }
}
