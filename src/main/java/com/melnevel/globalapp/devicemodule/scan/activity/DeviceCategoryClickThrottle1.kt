package com.melnevel.globalapp.devicemodule.scan.activity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Ignores clicks that arrive less than [time] ms after the last accepted one.
class DeviceCategoryClickThrottle1(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onItemClick: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With a last stamp of 1000 and time 500, clicks pass from 1500 on, and earlier clicks
        // leave the stamp unchanged.
        if ((now - time) >= lastClickTime.element) {
            onItemClick()
            lastClickTime.element = now
        }
    }
}
