/*
 * Clears Compose focus for each touch event it receives.
 */
package com.melnevel.globalapp.location

/**
 * ContentView 清除焦点回调包装类
 */
class ContentViewClearFocus(
    private val focusManager: androidx.compose.ui.focus.FocusManager
) : (android.view.MotionEvent) -> Boolean {

    override fun invoke(it: android.view.MotionEvent): Boolean {
        focusManager.clearFocus()
        // Returning false reports the event as not consumed, so other handlers still receive it.
        return false
    }
}
