package com.melnevel.globalapp.userinfo.fragment

import kotlin.jvm.internal.Ref

// Accepts a click only if at least `time` ms have passed since the last accepted one.
internal class ThrottledClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Same as elapsed >= time: with time 500 and last 1000, a click at 1499 is ignored and one
        // at 1500 is accepted.
        if (currentTime - time >= lastClickTime.element) {
            lastClickTime.element = currentTime
        }
    }
}
