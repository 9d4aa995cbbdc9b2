package com.melnevel.globalapp.devicemodule.scan.activity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Ignores clicks that arrive less than [time] ms after the last accepted one.
class DeviceCategoryClickThrottle2(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onItemClick: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if ((now - time) >= lastClickTime.element) {
            onItemClick()
            // The stamp moves only after onItemClick returns, so a callback that throws keeps the
            // previous stamp.
            lastClickTime.element = now
        }
    }
}
