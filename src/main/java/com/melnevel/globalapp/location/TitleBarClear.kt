/*
 * Clear action for a text state with an optional follow-up callback.
 */
package com.melnevel.globalapp.location

import androidx.compose.runtime.MutableState

/**
 * TitleBar Clear 包装类
 */
class TitleBarClear(
    private val onClear: (() -> Unit)?,
    private val textState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The text is emptied before the callback runs, so the callback sees the cleared state,
        // and a null callback is skipped.
        textState.value = ""
        onClear?.invoke()
    }
}
