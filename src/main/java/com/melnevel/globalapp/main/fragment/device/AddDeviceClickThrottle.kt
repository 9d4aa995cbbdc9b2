/*
 * Shares a last-click timestamp through a LongRef, so any throttle holding the same ref blocks
 * clicks on the other.
 */
package com.melnevel.globalapp.main.fragment.device

import kotlin.jvm.internal.Ref

/** 防连点包装 [onAddDeviceClick]：距上次点击不足 [time] 毫秒时忽略。 */
internal class AddDeviceClickThrottle(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onAddDeviceClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // For example, with time 500 and a last click at 1000, a click at 1400 is ignored and a
        // click at 1500 runs.
        if (now - time >= lastClickTime.element) {
            onAddDeviceClick()
            lastClickTime.element = now
        }
    }
}
