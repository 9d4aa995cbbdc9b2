/*
 * Wraps a click callback as a function object; each invocation calls onClick once.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 底部按钮的点击
 */
class BottomButtonClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        handleClick()
    }
    fun handleClick() {
        onClick()
    }
}
