/*
 * Throttles dismiss clicks: onDismiss runs only once time milliseconds have passed since the last
 * accepted click, which is kept in a shared LongRef.
 */
package com.melnevel.globalapp.features.groupriding

import kotlin.jvm.internal.Ref

/**
 * 防抖
 */
class ThrottledDismissClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With time 500 and last 1000, a click at 1300 is dropped (800 < 1000), while a click at
        // 1600 passes.
        if (now - time < lastClickTime.element) return
        onDismiss()
        lastClickTime.element = now
    }
}
