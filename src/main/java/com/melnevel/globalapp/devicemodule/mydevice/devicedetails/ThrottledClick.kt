/*
 * Keeps the last trigger time in a Ref.LongRef supplied by the caller, so every holder of the same
 * ref shares one throttle window.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlin.jvm.internal.Ref

// 节流点击：距上次触发不足 time 毫秒的点击被忽略
internal class ThrottledClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onUnbindClick: () -> Unit
) {
    operator fun invoke() {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 检查点击是否需要被节流
        if (currentTime - time >= lastClickTime.element) {
            onUnbindClick()
            lastClickTime.element = currentTime
        }
    }
}
