package com.melnevel.globalapp.features.club2.createactivity

import kotlin.jvm.internal.Ref

// Runs the action only if at least `time` ms have passed since the last accepted click
internal class DeleteClickThrottle(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onDelete: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // Example: time 300, last 2000: a click at 2299 is dropped, one at 2300 runs.
        if (currentTimeMillis - time >= lastClickTime.element) {
            // If the action throws, the stamp is never updated and the next click is accepted.
            onDelete()
            lastClickTime.element = currentTimeMillis
        }
    }
}
