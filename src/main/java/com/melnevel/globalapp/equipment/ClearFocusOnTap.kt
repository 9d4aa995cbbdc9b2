/*
 * Tap callback that clears current focus through the given FocusManager; the tap offset is
 * ignored.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/** Clears the focus when tapped. */
internal class ClearFocusOnTap(
    private val focusManager: FocusManager,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
