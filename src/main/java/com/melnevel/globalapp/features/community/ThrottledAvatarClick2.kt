package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledAvatarClick2(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onAvatarClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // If onAvatarClick throws, lastClickTime stays unchanged, so the next click is not
            // throttled.
            onAvatarClick()
            lastClickTime.element = currentTime
        }
    }
}
