/*
 * Stores each new text value into the shared size state, which ConfirmWheelSizeAction later
 * parses.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/**
 * 轮径数字文本设置动作类
 * 用于自定义轮径输入框文本变化时更新状态
 */
internal class SetWheelSizeTextAction(
    private val size: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        size.value = it
    }
}
