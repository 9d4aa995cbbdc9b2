/*
 * Callback that forwards a setting-row click to the wrapped onClick.
 */
package com.melnevel.globalapp.equipment


/**
 * 设置行点击事件处理动作
 */
internal class SettingRowClickAction(private val onClick: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        this.onClick.invoke()
    }
}
