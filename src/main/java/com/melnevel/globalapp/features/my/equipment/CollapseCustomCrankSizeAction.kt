/*
 * Hides the custom crank size entry by setting the shared show flag to false.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class CollapseCustomCrankSizeAction(private val isShowCustomCrankSize: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isShowCustomCrankSize.value = false
    }
}
