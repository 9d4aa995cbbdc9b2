/*
 * Advances the shared click stamp to the current time once time milliseconds have elapsed since
 * the stored stamp, and runs no other action.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

/**
 * 点击节流更新工具
 * 
 * 用于限制点击事件的频率，防止过快点击
 * 
 * @property time 节流时间间隔（毫秒）
 */
private class ClickThrottleUpdate(
    private val time: Int,
    private val lastClickTime: kotlin.jvm.internal.Ref.LongRef
): Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A call made inside the window leaves the stamp unchanged.
        if (currentTime - time >= lastClickTime.element) {
            lastClickTime.element = currentTime
        }
    }

}
