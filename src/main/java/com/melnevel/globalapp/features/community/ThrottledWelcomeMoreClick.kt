package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledWelcomeMoreClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onMoreClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // Wall-clock based: if the clock jumps back, clicks stay blocked until it passes
            // lastClickTime plus time.
            onMoreClick()
            lastClickTime.element = currentTime
        }
    }
}
