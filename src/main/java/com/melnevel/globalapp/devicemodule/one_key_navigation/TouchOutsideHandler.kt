/*
 * Touch listener that logs each event's action and clears input focus only while the shared flag
 * says the input is focused.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.common.LogUtils

/**
 * 触摸框以外的区域，取消焦点
 */
class TouchOutsideHandler(
    private val focusManager: FocusManager,
    private val hasFocus: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        LogUtils.d("action = ${motionEvent.action}")
        if (hasFocus.value) {
            focusManager.clearFocus() // 取消输入的焦点
        }
        // Returns false so the touch is not consumed and still reaches other handlers.
        return false
    }
}
