/*
 * A callback for focus changes on the search field that copies whether the field is focused into a
 * shared MutableState and logs the value.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.melnevel.globalapp.common.LogUtils

internal class FocusChangeHandler(private val hasFocusState: MutableState<Boolean>) :
    Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // TouchOutsideHandler and loadSavedPoints read this same state, so it must track real
        // focus.
        hasFocusState.value = focusState.isFocused
        LogUtils.d("点击了输入框--- hasFocus = ${focusState.isFocused}")
    }
}
