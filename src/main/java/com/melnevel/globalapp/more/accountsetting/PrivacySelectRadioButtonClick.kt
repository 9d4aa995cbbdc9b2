/*
 * Handles a radio option click by storing its index in the shared selection state, then passing
 * the same index to the listener.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.compose.runtime.MutableState

private class PrivacySelectRadioButtonClick(
    private val index: Int,
    private val onSelected: (Int) -> Unit,
    private val selectedOption: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedOption.value = index
        onSelected(index)
    }
}
