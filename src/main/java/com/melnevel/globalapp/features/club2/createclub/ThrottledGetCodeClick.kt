/*
 * Throttled handler for requesting a code. When a tap passes the time-millisecond gap, it calls
 * onGetCodeClick. Only a true result starts a countdown, by resetting the counter state and then
 * calling startCountdown with the counting-down flag state.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

private class ThrottledGetCodeClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onGetCodeClick: () -> Boolean,
    private val countdownDelegate: MutableState<Int>,
    private val isCountingDownDelegate: MutableState<Boolean>,
    private val startCountdown: (MutableState<Boolean>) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            if (onGetCodeClick()) {
                // The counter is set before startCountdown runs, so the countdown begins from the
                // full value instead of any leftover value.
                countdownDelegate.value = 60
                startCountdown(isCountingDownDelegate)
            }
            // The timestamp is updated even when onGetCodeClick returns false, so a rejected
            // request still blocks taps for time ms.
            lastClickTime.element = currentTime
        }
    }
}
