/*
 * Returns a lambda that sets the shared lastClickTime to the current time once at least time
 * milliseconds have passed since it.
 */
package com.melnevel.globalapp.userinfo.fragment

import kotlin.jvm.internal.Ref

/**
 * 防重复点击处理
 */
internal fun clickTimeThrottle(time: Int, lastClickTime: Ref.LongRef) = {
    val curClickTime = System.currentTimeMillis()
    if (curClickTime - time >= lastClickTime.element) {
        lastClickTime.element = curClickTime
    }
}
