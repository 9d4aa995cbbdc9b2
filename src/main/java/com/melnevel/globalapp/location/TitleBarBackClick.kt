/*
 * Forwards back-button presses to the wrapped handler.
 */
package com.melnevel.globalapp.location

/**
 * TitleBar 返回按钮点击包装类
 */
class TitleBarBackClick(
    private val onBackClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackClick()
    }
}
