/*
 * Wraps an item-click callback so that it runs only after at least `time` milliseconds have passed
 * since the last accepted click.
 */
package com.melnevel.globalapp.segment.match_segment

import com.melnevel.globalapp.core.SegmentInfo
import kotlin.jvm.internal.Ref

private class ItemClickDebounce(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onItemClick: (SegmentInfo) -> Unit,
    private val segmentInfo: SegmentInfo
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // lastClickTime is a shared Ref, so every wrapper built on it uses one window. For
        // example, with time 500 and last 1000, a click at 1400 is dropped and a click at 1500
        // passes.
        if (currentTime - time >= lastClickTime.element) {
            onItemClick(segmentInfo)
            // Updated only on accepted clicks, so dropped clicks do not extend the window.
            lastClickTime.element = currentTime
        }
    }
}
