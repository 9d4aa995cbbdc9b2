/*
 * Focus listener that copies isFocused into a shared MutableState and logs the new value.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.melnevel.globalapp.common.LogUtils

/**
 * 焦点变化时要执行的动作
 */
class FocusChangeHandler(private val hasFocus: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Readers of the same hasFocus state, such as the effect that loads search records or
        // TouchOutsideHandler, see this value.
        hasFocus.value = it.isFocused
        LogUtils.d("搜索输入框 hasFocus = ${hasFocus.value}")
    }
}
