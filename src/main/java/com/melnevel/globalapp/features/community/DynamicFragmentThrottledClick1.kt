/*
 * Throttles a click callback so that it fires at most once per time milliseconds. The last
 * accepted click time lives in a LongRef, so every holder of the same instance shares one throttle
 * window.
 */
package com.melnevel.globalapp.features.community

import kotlin.jvm.internal.Ref.LongRef

/**
 * time 毫秒内只允许点击一次
 */
class DynamicFragmentThrottledClick1(private val time: Int, private val lastClickTime: LongRef, private val onClick: () -> Unit) : () -> Unit {
    /**
     * With time = 500 and lastClickTime = 1000, a click at 1400 is dropped (900 < 1000) and one at
     * 1500 fires (1000 >= 1000).
     */
    override fun invoke() {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - time >= lastClickTime.element) {
                            onClick()
                            // The timestamp is stored only after onClick returns, so if onClick
                            // throws, the window is not restarted.
                            lastClickTime.element = currentTime
                        }
                    }
}
