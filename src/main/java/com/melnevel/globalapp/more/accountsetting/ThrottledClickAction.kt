/*
 * Lets the callback run only when at least time milliseconds have passed since the last accepted
 * click, which is stored in a shared LongRef.
 */
package com.melnevel.globalapp.more.accountsetting

import kotlin.jvm.internal.Ref

private class ThrottledClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onSelected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With time 500 and last 1000, a click at 1400 is dropped, while one at 1500 runs and
        // records 1500.
        if (now - time >= lastClickTime.element) {
            onSelected()
            lastClickTime.element = now
        }
    }
}
