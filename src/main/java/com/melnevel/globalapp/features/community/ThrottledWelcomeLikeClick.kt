package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledWelcomeLikeClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onLikeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // The comparison is >=, so a click exactly `time` ms after the last one fires.
            onLikeClick()
            lastClickTime.element = currentTime
        }
    }
}
