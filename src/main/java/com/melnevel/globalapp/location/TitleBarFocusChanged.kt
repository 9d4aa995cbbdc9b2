/*
 * Passes each focus state change to the wrapped handler unchanged.
 */
package com.melnevel.globalapp.location

import androidx.compose.ui.focus.FocusState

/**
 * TitleBar 焦点变化回调包装类
 */
class TitleBarFocusChanged(
    private val onFocusChanged: (FocusState) -> Unit
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        onFocusChanged(it)
    }
}
