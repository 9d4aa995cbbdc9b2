/*
 * Runs the road book callback only when at least time ms have passed since the last accepted
 * click, then stores the new click time.
 */
package com.melnevel.globalapp.features.groupriding

import kotlin.jvm.internal.Ref

internal class ThrottledRoadBookAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onSelectedRoadBook: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Several actions given the same LongRef throttle one another, since they all check and
        // update one stored time.
        if (now - time >= lastClickTime.element) {
            onSelectedRoadBook()
            lastClickTime.element = now
        }
    }
}
