/*
 * Forwards each text change to the wrapped handler exactly as received.
 */
package com.melnevel.globalapp.location

/**
 * TitleBar 文本变化回调包装类
 */
class TitleBarValueChange(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onValueChange(it)
    }
}
