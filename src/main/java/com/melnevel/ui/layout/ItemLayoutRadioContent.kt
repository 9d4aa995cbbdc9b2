/*
 * Renders an IgsRadioButton inside a Row, passing true for both selected and enabled on every
 * composition.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.components.IgsRadioButton

@Composable
internal fun RowScope.ItemLayoutRadioContent() {
    // Clicks go to ItemLayoutRadioOnClick, which does nothing, so selected stays true, and 0.dp
    // padding adds no space.
    IgsRadioButton(
        selected = true,
        onClick = ::ItemLayoutRadioOnClick,
        modifier = Modifier.padding(0.dp),
        enabled = true,
    )
}
