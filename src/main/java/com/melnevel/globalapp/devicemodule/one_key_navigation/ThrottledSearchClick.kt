package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref.LongRef

// Clicks within `time` ms of the last handled one are ignored.
class ThrottledSearchClick(
    private val time: Int,
    private val lastClickTime: LongRef,
    private val onSearch: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            // Stamped after the callback, so a throwing onSearch leaves the window open. A null
            // onSearch still starts one.
            onSearch?.invoke()
            lastClickTime.element = currentTime
        }
    }
}
