/*
 * Guards onClick with a minimum gap of time milliseconds between accepted taps. The last accepted
 * time lives in the mutable LongRef, so it survives between calls.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledClick8(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Taps rejected here leave lastClickTime unchanged, so a burst of taps cannot push the
        // window forward.
        if (currentTime - time >= lastClickTime.element) {
            onClick()
            lastClickTime.element = currentTime
        }
    }
}
