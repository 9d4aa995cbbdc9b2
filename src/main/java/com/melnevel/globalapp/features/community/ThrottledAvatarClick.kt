package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

/**
 * Handlers built with the same lastClickTime Ref share one window, so one handled click blocks the
 * others.
 */
class ThrottledAvatarClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onAvatarClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            onAvatarClick()
            lastClickTime.element = currentTime
        }
    }
}
