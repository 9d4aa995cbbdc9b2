/*
 * Seeds the dialog's selection state from the flags on the voice list.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.NavigationVoiceBean

internal class VoiceNavigationSelectionEffect(
    private val list: List<NavigationVoiceBean>,
    private val selectedIndex: MutableState<Int>,
) {
    fun start() {
        // Takes the first item flagged selected. If no item is flagged, or the list is empty,
        // index 0 is stored. For example, flags [false, true, true] give index 1.
        val idx = list.indexOfFirst { it.selected }
        VoiceNavigationDialogSelection.setSelectedIndex(selectedIndex, if (idx != -1) idx else 0)
    }
}
