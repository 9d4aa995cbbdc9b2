/*
 * A touch callback that clears the search field's focus only while the shared state says the field
 * is focused.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.common.LogUtils

internal class TouchOutsideHandler(
    private val focusManager: FocusManager,
    private val hasFocusState: MutableState<Boolean>,
) : Function1<MotionEvent, Boolean> {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        LogUtils.d("action = ${motionEvent.action}")
        if (hasFocusState.value) {
            focusManager.clearFocus()
        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false
    }
}
