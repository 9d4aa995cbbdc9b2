/*
 * Keyboard action that ignores the action scope and only runs the wrapped search callback.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class TitleBarSearchAction(
    private val onSearch: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onSearch()
    }
}
