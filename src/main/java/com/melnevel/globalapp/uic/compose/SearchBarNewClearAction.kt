/*
 * Same steps as SearchBarClearAction: it resets the text state to an empty string first and then
 * calls onClear if it is non-null.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class SearchBarNewClearAction(
    private val textState: MutableState<String>,
    private val onClear: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        onClear?.invoke()
    }
}
