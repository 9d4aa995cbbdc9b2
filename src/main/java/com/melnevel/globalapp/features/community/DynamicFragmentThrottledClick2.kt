/*
 * Wraps a click callback so that taps closer together than time milliseconds are ignored. The last
 * accepted tap time is kept in a shared LongRef, so wrappers given the same ref throttle together.
 */
package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref.LongRef

/**
 * time 毫秒内只允许点击一次
 */
class DynamicFragmentThrottledClick2(private val time: Int, private val lastClickTime: LongRef, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
                        val currentTime = System.currentTimeMillis()
                        // Fires only when at least time ms have passed since the stored time; for
                        // example, with time = 300 and a stored 2000, taps before 2300 are
                        // dropped.
                        if (currentTime - time >= lastClickTime.element) {
                            onClick()
                            // Rejected taps leave the stored time unchanged, so the window is
                            // measured from the last accepted tap.
                            lastClickTime.element = currentTime
                        }
                    }
}
