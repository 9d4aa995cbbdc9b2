/*
 * Empties the text state first, then calls the clear callback if one was given.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.runtime.MutableState

internal class TitleBarClearAction(
    private val onClear: (() -> Unit)?,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        onClear?.invoke()
    }
}
