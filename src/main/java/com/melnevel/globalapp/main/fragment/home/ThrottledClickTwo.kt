package com.melnevel.globalapp.main.fragment.home

import kotlin.jvm.internal.Ref

/**
 * Example: time 500, last click at 1000; a tap at 1400 is dropped.
 */
class ThrottledClickTwo(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Only fire when at least `time` ms have passed since the last accepted click
        if (currentTimeMillis - time >= lastClickTime.element) {
            onClick()
            // A tap at 1500 fires and moves the window start to 1500.
            lastClickTime.element = currentTimeMillis
        }
    }
}
