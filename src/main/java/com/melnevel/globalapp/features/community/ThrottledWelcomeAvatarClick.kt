package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledWelcomeAvatarClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onAvatarClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // The handler runs before the stamp, so a thrown exception leaves the previous
            // lastClickTime in place.
            onAvatarClick()
            lastClickTime.element = currentTime
        }
    }
}
