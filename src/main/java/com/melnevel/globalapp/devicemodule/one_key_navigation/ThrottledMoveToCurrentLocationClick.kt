package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref.LongRef

// Clicks within `time` ms of the last handled one are ignored.
class ThrottledMoveToCurrentLocationClick(
    private val time: Int,
    private val lastClickTime: LongRef,
    private val activity: OneKeyNavigationActivity,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            // If this throws, the stamp below is skipped and the next click is not throttled.
            activity.moveToCurrLocation()
            lastClickTime.element = currentTime
        }
    }
}
