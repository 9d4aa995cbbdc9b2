package com.melnevel.globalapp.features.club.home

import kotlin.jvm.internal.Ref

// Ignores clicks that arrive within `time` ms of the last handled one.
class ThrottledClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A click is skipped when fewer than `time` ms passed since lastClickTime; e.g. time 500,
        // last 1000, now 1400 is ignored.
        val interval = currentTime - time
        if (interval < lastClickTime.element) {
            return
        }

        onClick()
        // Updated only after onClick returns, so a throwing handler leaves the throttle open.
        lastClickTime.element = currentTime
    }

}
