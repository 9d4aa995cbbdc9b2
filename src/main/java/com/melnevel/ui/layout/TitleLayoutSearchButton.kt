/*
 * Icon button for a title row that shows the search icon; its click handler does nothing.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TitleLayoutSearchButton() {
    IconButton(
        onClick = {},
        content = { TitleLayoutSearchIcon() }
    )
}
