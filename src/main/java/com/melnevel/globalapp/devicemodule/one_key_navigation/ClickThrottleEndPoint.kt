/*
 * Throttles end point selection by running clickEndPoint only when time milliseconds have passed
 * since the last accepted click in the shared LongRef.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 点击节流终点工具
 * 
 * 用于限制终点选择的点击频率
 * 
 * @property time 节流时间间隔（毫秒）
 * @property clickEndPoint 终点点击事件
 */
internal class ClickThrottleEndPoint(private val time: Int, private val lastClickTime: kotlin.jvm.internal.Ref.LongRef, private val clickEndPoint: () -> Unit): Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The stamp is written only after clickEndPoint returns, so if it throws, the next click
        // is not throttled.
        if (currentTime - time >= lastClickTime.element) {
            //执行第一次点击的业务逻辑
            clickEndPoint.invoke()
            // 更新时间为当前点击时间
            lastClickTime.element = currentTime
        }
    }

}
