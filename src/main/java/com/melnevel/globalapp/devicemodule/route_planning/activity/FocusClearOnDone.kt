/*
 * Keyboard action callback that ignores its action scope and clears focus through the given focus
 * manager, so the done action drops focus.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class FocusClearOnDone(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
