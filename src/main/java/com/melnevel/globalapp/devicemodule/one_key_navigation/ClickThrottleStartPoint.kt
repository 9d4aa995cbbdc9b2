/*
 * Throttles start point selection by calling clickStartPoint only if time milliseconds have passed
 * since the last accepted click recorded in lastClickTime.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 点击节流起点工具
 * 
 * 用于限制起点选择的点击频率
 * 
 * @property time 节流时间间隔（毫秒）
 * @property clickStartPoint 起点点击事件
 */
internal class ClickThrottleStartPoint(private val time: Int, private val lastClickTime: kotlin.jvm.internal.Ref.LongRef, private val clickStartPoint: () -> Unit): Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The window runs from the last accepted click, so steady clicks every 300 ms with time
        // 500 fire every other click.
        if (currentTime - time >= lastClickTime.element) {
            //执行第一次点击的业务逻辑
            clickStartPoint.invoke()
            // 更新时间为当前点击时间
            lastClickTime.element = currentTime
        }
    }

}
