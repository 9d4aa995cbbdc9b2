/*
 * Renders an IgsSwitch inside a Row, passing true for both checked and enabled on every
 * composition.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.components.IgsSwitch

/**
 * The RowScope receiver means this can only be called from within a Row's content.
 */
@Composable
internal fun RowScope.ItemLayoutSwitchContent() {
    // Toggles go to ItemLayoutSwitchOnChange, which ignores the value, and 0.dp padding adds no
    // space.
    IgsSwitch(
        checked = true,
        onCheckedChange = ::ItemLayoutSwitchOnChange,
        modifier = Modifier.padding(0.dp),
        enabled = true,
    )
}
