/*
 * Drops focus from the input when a touch arrives while it is focused, logging the event each
 * time.
 */
package com.melnevel.globalapp.location

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.common.LogUtils

class OutsideTouchHandler(
    private val focusManager: FocusManager,
    private val hasFocusDelegate: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        LogUtils.d(
            "action = ${motionEvent.action} is focus ${hasFocusDelegate.value}"
        )
        if (hasFocusDelegate.value) {
            focusManager.clearFocus()
        }
        // Returning false leaves the touch unconsumed, so it still reaches normal handling.
        return false
    }
}
