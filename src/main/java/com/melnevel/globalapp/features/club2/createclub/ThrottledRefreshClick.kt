/*
 * Throttles onRefreshClick: a refresh runs only if time milliseconds have passed since the last
 * accepted tap recorded in lastClickTime.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledRefreshClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onRefreshClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: with time 1000 and a last refresh at 5000, a tap at 5999 is dropped and a tap
        // at 6000 runs.
        if (currentTime - time >= lastClickTime.element) {
            onRefreshClick()
            lastClickTime.element = currentTime
        }
    }
}
