/*
 * Throttled click wrapper: a tap runs onClick only if time milliseconds have passed since the last
 * accepted tap, and each accepted tap refreshes the shared timestamp.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledClick5(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: with time 300 and a last accepted tap at 2000, taps run from 2300 onward.
        if (currentTime - time >= lastClickTime.element) {
            onClick()
            lastClickTime.element = currentTime
        }
    }
}
