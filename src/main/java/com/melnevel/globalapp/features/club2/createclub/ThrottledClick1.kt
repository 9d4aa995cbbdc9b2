/*
 * Throttles onClick so that taps closer together than time milliseconds to the last accepted one
 * are dropped. Any wrapper that holds the same LongRef shares this timestamp.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledClick1(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            onClick()
            // The timestamp is written only after onClick returns, so if the callback throws, the
            // old time stays and the next tap is not throttled.
            lastClickTime.element = currentTime
        }
    }
}
