/*
 * On each focus change of the input field, copies its focused flag into the given state and logs
 * it.
 */
package com.melnevel.globalapp.location

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.melnevel.globalapp.common.LogUtils

class FocusChangeHandler(
    private val hasFocusDelegate: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Handlers that take the same state read this flag to decide whether to act.
        hasFocusDelegate.value = it.isFocused
        LogUtils.d("点击了输入框--- hasFocus = ${it.isFocused}")
    }
}
