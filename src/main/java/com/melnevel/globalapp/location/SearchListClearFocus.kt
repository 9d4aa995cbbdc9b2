/*
 * Clears focus for each touch event on the search list, with the same code as
 * ContentViewClearFocus.
 */
package com.melnevel.globalapp.location

/**
 * SearchList 清除焦点回调包装类
 */
class SearchListClearFocus(
    private val focusManager: androidx.compose.ui.focus.FocusManager
) : (android.view.MotionEvent) -> Boolean {

    override fun invoke(it: android.view.MotionEvent): Boolean {
        focusManager.clearFocus()
        // False leaves the event unconsumed.
        return false
    }
}
