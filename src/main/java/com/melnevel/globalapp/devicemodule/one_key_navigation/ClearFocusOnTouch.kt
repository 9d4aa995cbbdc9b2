/*
 * Touch listener for the search list that clears Compose focus on every event.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.view.MotionEvent
import androidx.compose.ui.focus.FocusManager

/**
 * 触摸搜索列表时，清除焦点
 */
class ClearFocusOnTouch(private val focusManager: FocusManager) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        focusManager.clearFocus()
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false
    }
}
