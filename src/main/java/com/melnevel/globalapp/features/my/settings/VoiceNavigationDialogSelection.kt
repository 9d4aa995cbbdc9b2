package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.MutableState

/**
 * The row chosen in the voice navigation dialog, kept in the dialog's state.
 */
internal object VoiceNavigationDialogSelection {
    fun selectedIndexOf(selectedIndex: MutableState<Int>): Int = selectedIndex.value

    fun setSelectedIndex(selectedIndex: MutableState<Int>, index: Int) {
        selectedIndex.value = index
    }
}
