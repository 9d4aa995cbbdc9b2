package com.melnevel.globalapp.main.fragment.home

import kotlin.jvm.internal.Ref

/**
 * Shares lastClickTime with its creator, so every holder of the same LongRef is throttled
 * together.
 */
class ThrottledClickOne(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Only fire when at least `time` ms have passed since the last accepted click
        if (currentTimeMillis - time >= lastClickTime.element) {
            onClick()
            // Only accepted clicks reset the window, so rejected taps never extend the wait.
            lastClickTime.element = currentTimeMillis
        }
    }
}
