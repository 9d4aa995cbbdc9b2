package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledWelcomeItemClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            // With time zero or negative, every click passes unless the wall clock moves
            // backwards.
            onItemClick()
            lastClickTime.element = currentTime
        }
    }
}
