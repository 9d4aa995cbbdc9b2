/*
 * Drops repeated taps: onCheckClick runs only when at least time milliseconds have passed since
 * the last accepted tap, whose timestamp is held in lastClickTime.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledCheckClick(
    private val time : Int,
    private val lastClickTime: Ref.LongRef,
    private val onCheckClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: with time 500 and a last tap at 1000, a tap at 1400 gives 900 < 1000 and is
        // dropped, while a tap at 1500 runs.
        if (currentTime - time >= lastClickTime.element) {
            onCheckClick()
            lastClickTime.element = currentTime
        }
    }
}
