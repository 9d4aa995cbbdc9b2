/*
 * Runs onClick at most once per time milliseconds, measured from the timestamp kept in
 * lastClickTime; taps that come too early are dropped.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlin.jvm.internal.Ref

private class ThrottledClick2(
    private val time : Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The check passes when the current time is at least time ms past the stored value; if the
        // stored value is 0, the first tap always passes.
        if (currentTime - time >= lastClickTime.element) {
            onClick()
            lastClickTime.element = currentTime
        }
    }
}
