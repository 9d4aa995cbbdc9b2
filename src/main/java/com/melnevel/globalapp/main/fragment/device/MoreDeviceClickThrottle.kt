/*
 * Shares a last-click timestamp through a LongRef, so any throttle holding the same ref blocks
 * clicks on the other.
 */
package com.melnevel.globalapp.main.fragment.device

import kotlin.jvm.internal.Ref

/** 防连点包装 [onMoreDeviceClick]：距上次点击不足 [time] 毫秒时忽略。 */
internal class MoreDeviceClickThrottle(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onMoreDeviceClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // For example, with time 300 and a last click at 2000, a click at 2250 is ignored and a
        // click at 2300 runs.
        if (now - time >= lastClickTime.element) {
            onMoreDeviceClick()
            lastClickTime.element = now
        }
    }
}
