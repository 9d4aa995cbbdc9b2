/*
 * Opens the custom crank size entry by setting the shared show flag to true.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.runtime.MutableState

internal class ShowCustomCrankSizeAction(private val isShowCustomCrankSize: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isShowCustomCrankSize.value = true
    }
}
