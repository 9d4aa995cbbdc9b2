/*
 * Runs the activity's back navigation when invoked, but only if at least time milliseconds have
 * passed since the last accepted click, which is stored in a shared LongRef.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 点击节流返回工具
 * 
 * 用于限制返回按钮的点击频率
 * 
 * @property time 节流时间间隔（毫秒）
 */
internal class ClickThrottleBack(private val time: Int, private val lastClickTime: kotlin.jvm.internal.Ref.LongRef, private val activity: OneKeyNavigationPlanningActivity): Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Rejected clicks leave the stamp unchanged: with time 500 and a stamp of 1000, a click at
        // 1400 is dropped and one at 1500 passes.
        if (currentTime - time >= lastClickTime.element) {
            //执行第一次点击的业务逻辑
            activity.onBackPressedDispatcher.onBackPressed()
            // 更新时间为当前点击时间
            lastClickTime.element = currentTime
        }
    }

}
