package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref.LongRef

// Clicks within `time` ms of the last handled one are ignored.
class ThrottledAddClick(
    private val time: Int,
    private val lastClickTime: LongRef,
    private val onAddClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            onAddClick?.invoke()
            // The time is stamped after the callback, so a throwing callback leaves the window
            // open. A null callback still starts a new window.
            lastClickTime.element = currentTime
        }
    }
}
