package com.melnevel.globalapp.features.club.create_activity.ui

import kotlin.jvm.internal.Ref

// Drops clicks that come within `time` ms of the last accepted one
private class ThrottledClickAlt(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Example: time 500, last accepted 1000. A click at 1400 is dropped (900 < 1000); one at
        // 1500 runs.
        if (now - time >= lastClickTime.element) {
            onClick()
            // Only accepted clicks record their time, so dropped clicks do not extend the window.
            lastClickTime.element = now
        }
    }
}
