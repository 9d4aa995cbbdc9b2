package com.melnevel.globalapp.devicemodule.one_key_navigation

import kotlin.jvm.internal.Ref.LongRef

// Only records the click time; clicks within `time` ms of the last one are ignored.
class ThrottledPlainClick(
    private val time: Int,
    private val lastClickTime: LongRef,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With time = 500 and a last click at 1000, a click at 1499 is dropped and one at 1500 is
        // recorded. The LongRef may be shared with other handlers.
        if (currentTime - time >= lastClickTime.element) {
            lastClickTime.element = currentTime
        }
    }
}
