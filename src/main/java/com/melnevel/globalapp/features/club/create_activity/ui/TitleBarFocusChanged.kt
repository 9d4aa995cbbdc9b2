/*
 * Passes each focus state change straight through to the wrapped focus callback.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.ui.focus.FocusState

internal class TitleBarFocusChanged(
    private val onFocusChanged: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        onFocusChanged(it)
    }
}
