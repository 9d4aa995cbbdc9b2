package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledLikeClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onLikeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // Example: with time 500 and last 1000, a click at 1400 is dropped and one at 1500
            // fires.
            onLikeClick()
            lastClickTime.element = currentTime
        }
    }
}
