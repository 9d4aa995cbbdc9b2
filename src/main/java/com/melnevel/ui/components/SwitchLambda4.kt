/*
 * Single shared instance, passable wherever a (Boolean) -> Unit is expected.
 */
package com.melnevel.ui.components

/**
 * 开关状态变化的空回调
 */
internal object SwitchLambda4 : Function1<Boolean, Unit> {
    /**
     * The checked value is discarded, so calls have no effect.
     */
    override fun invoke(checked: Boolean) {}
}
