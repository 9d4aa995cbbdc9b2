package com.melnevel.globalapp.features.club2.createactivity

import kotlin.jvm.internal.Ref

// Runs the action only if at least `time` ms have passed since the last accepted click
internal class SecondClickThrottle(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (currentTimeMillis - time >= lastClickTime.element) {
            onClick()
            lastClickTime.element = currentTimeMillis
        }
    }
}
