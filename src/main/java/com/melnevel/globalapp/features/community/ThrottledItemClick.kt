package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref

class ThrottledItemClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onItemClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within `time` ms of the last handled one
        if (currentTime - time >= lastClickTime.element) {
            onItemClick()
            // Set only after a handled click, so dropped clicks never push the window further out.
            lastClickTime.element = currentTime
        }
    }
}
