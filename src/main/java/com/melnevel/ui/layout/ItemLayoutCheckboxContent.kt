/*
 * Renders an IgsCheckbox inside a Row, passing fixed checked and enabled values and a change
 * handler that ignores its input.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.ui.components.IgsCheckbox

@Composable
internal fun RowScope.ItemLayoutCheckboxContent() {
    // Because ItemLayoutCheckboxOnChange drops the new value, checked is true on every
    // recomposition, and 8.dp padding surrounds the box.
    IgsCheckbox(
        checked = true,
        onCheckedChange = ::ItemLayoutCheckboxOnChange,
        modifier = Modifier.padding(8.dp),
        enabled = true,
    )
}
