/*
 * Clear callback that empties the shared text state first and then calls onClear if it is set, so
 * that listener already sees empty text.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.runtime.MutableState

class SearchBarClearAction(
    private val textState: MutableState<String>,
    private val onClear: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        onClear?.invoke()
    }
}
