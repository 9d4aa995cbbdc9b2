/*
 * Wraps a no-argument click handler as a function object that forwards each call.
 */
package com.melnevel.globalapp.location

/**
 * BottomButton 点击回调包装类
 */
class BottomButtonClick(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
