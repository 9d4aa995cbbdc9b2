package com.melnevel.globalapp.features.club2.createactivity

import kotlin.jvm.internal.Ref

// Runs the action only if at least `time` ms have passed since the last accepted click
internal class CheckClickThrottle(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onCheckClick: () -> Unit
) : Function0<Unit> {
    /**
     * Example: time 500, last 1000: a click at 1400 is dropped, one at 1500 runs.
     */
    override fun invoke() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (currentTimeMillis - time >= lastClickTime.element) {
            onCheckClick()
            lastClickTime.element = currentTimeMillis
        }
    }
}
