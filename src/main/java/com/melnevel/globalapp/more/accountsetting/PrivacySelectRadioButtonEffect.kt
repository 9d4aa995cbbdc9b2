/*
 * Suspend effect that overwrites the radio group's selection state with a supplied index, so the
 * UI follows changes made elsewhere.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.runtime.MutableState

private class PrivacySelectRadioButtonEffect(
    private val selectedIndex: Int,
    private val selectedOption: MutableState<Int>,
) {
    suspend operator fun invoke() {
        selectedOption.value = selectedIndex
    }
}
