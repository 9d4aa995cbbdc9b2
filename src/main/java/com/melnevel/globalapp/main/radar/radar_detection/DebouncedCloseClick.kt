package com.melnevel.globalapp.main.radar.radar_detection

import kotlin.jvm.internal.Ref

// Ignores clicks that come within `time` ms of the last accepted one.
internal class DebouncedCloseClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onCloseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            // Only accepted clicks move the stamp, so repeated ignored taps do not extend the
            // wait.
            onCloseClick()
            lastClickTime.element = currentTime
        }
    }
}
