/*
 * Row-level counterpart of VoiceNavigationRadioSelect: it writes its fixed index into the shared
 * selection state so that the row's option becomes selected.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.MutableState

internal class VoiceNavigationRowRadioSelect(
    private val index: Int,
    private val selectedIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        VoiceNavigationDialogSelection.setSelectedIndex(selectedIndex, index)
    }
}
