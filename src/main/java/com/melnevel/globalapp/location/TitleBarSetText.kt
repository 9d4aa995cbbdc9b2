/*
 * A suspending block that writes a captured string into a text state, with the same code as
 * TextFieldSetText.
 */
package com.melnevel.globalapp.location

import androidx.compose.runtime.MutableState

/**
 * TitleBar 设置文本值包装类
 */
class TitleBarSetText(
    private val inputText: String,
    private val textState: MutableState<String>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The coroutine scope is not used, and the write replaces whatever value the state
        // currently holds.
        textState.value = inputText
    }
}
