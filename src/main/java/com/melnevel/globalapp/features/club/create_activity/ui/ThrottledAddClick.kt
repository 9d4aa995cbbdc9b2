package com.melnevel.globalapp.features.club.create_activity.ui

import kotlin.jvm.internal.Ref

// Runs onAddClick only for the add icon, and drops clicks that come within `time` ms of the last accepted one
private class ThrottledAddClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val isAddIcon: Boolean,
    private val onAddClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Example: time 500, last accepted 1000. A click at 1400 is dropped (900 < 1000); one at
        // 1500 is accepted.
        if (now - time >= lastClickTime.element) {
            if (isAddIcon) {
                onAddClick()
            }
            // This is set even when isAddIcon is false, so any accepted click starts a new window.
            lastClickTime.element = now
        }
    }
}
