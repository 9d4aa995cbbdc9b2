/*
 * Draws one radio button in a row of the voice navigation dialog. It shows as selected when the
 * shared index state equals this row's index, and a click stores this row's index into that state.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.components.IgsRadioButton

internal class VoiceNavigationRadioRow(private val index: Int, private val selectedIndex: MutableState<Int>) {
    @Composable
    fun RowScope.Content() {
        // Because every row compares against the same state, one index is shown as selected across
        // all rows at a time.
        val isSelected = VoiceNavigationDialogSelection.selectedIndexOf(selectedIndex) == index
        IgsRadioButton(
            modifier = Modifier.padding(0.dp),
            selected = isSelected,
            onClick = remember(selectedIndex, index) {
                VoiceNavigationRadioSelect(index, selectedIndex)
            },
            enabled = true,
        )
    }
}
