package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref.LongRef

// Clicks within `time` ms of the last handled one are ignored.
class ThrottledBackClick(
    private val time: Int,
    private val lastClickTime: LongRef,
    private val onBack: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time >= lastClickTime.element) {
            // Stamped after the callback, so a throwing onBack leaves the window open. A null
            // onBack still starts one.
            onBack?.invoke()
            lastClickTime.element = currentTime
        }
    }
}
