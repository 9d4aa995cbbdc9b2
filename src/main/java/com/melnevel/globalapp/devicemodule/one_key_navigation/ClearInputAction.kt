/*
 * Click action that empties the view model's input text; invoke and handleClick do the same.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 *  清除输入按钮的点击
 */
class ClearInputAction(private val viewModel:SelectLocationViewModel ) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    fun handleClick() {
        viewModel.inputTextState = ""
    }
}
