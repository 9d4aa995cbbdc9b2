/*
 * Records a click time in a shared holder, but only once at least time ms have passed since the
 * last recorded one.
 */
package com.melnevel.globalapp.features.groupriding

import kotlin.jvm.internal.Ref

internal class ThrottledClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With time 500 and a stored 1000, a click at 1400 gives 900, below 1000, so nothing
        // changes; a click at 1600 stores 1600.
        if (now - time >= lastClickTime.element) {
            lastClickTime.element = now
        }
    }
}
