/*
 * Each conversion rounds to the nearest whole pixel or dp by adding 0.5 before truncating.
 */
package com.melnevel.globalapp.common

import android.content.Context

/**
 * dp/px conversion with the context's display density.
 */
object BaseTools {
    /**
     * Example: 10 dp at density 2.75 is 27.5, and adding 0.5 truncates to 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = px2dp(context, px.toFloat())
}
