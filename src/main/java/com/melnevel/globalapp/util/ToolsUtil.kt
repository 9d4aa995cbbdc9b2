/*
 * Suppresses repeated clicks using one timestamp shared by all callers.
 */
package com.melnevel.globalapp.util

/**
 * 工具类
 */
object ToolsUtil {
    private var lastClickTime: Long = 0

    /**
     * 是否频繁
     */
    fun isFastDoubleClick(interval: Long = 800): Boolean {
        val time = System.currentTimeMillis()
        // A rejected call keeps the old timestamp, so the interval counts from the last accepted
        // click.
        if (time - lastClickTime < interval) {
            return true
        }
        lastClickTime = time
        return false
    }
}
