/*
 * Text-change listener that stores each new input string in the view model unchanged.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 输入框的文本变化
 */
class InputTextChangeHandler(private val viewModel: SelectLocationViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.inputTextState = it
    }
}
