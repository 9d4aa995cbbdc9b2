/*
 * Touch handler that clears Compose focus on every motion event, whatever its kind.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.view.MotionEvent

import androidx.compose.ui.focus.FocusManager

internal class FocusClearOnTouch(
    private val focusManager: FocusManager
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        focusManager.clearFocus()
        // Reports the event as not consumed, so it still goes on to other handlers.
        return false
    }
}
