/*
 * Empty RowScope slot that emits nothing, so it takes no space in its row.
 */
package com.melnevel.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TitleLayoutSlot1() {
}
