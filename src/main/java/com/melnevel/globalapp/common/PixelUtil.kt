/*
 * Turns dip into pixels by density, rounding positive results to nearest.
 */
package com.melnevel.globalapp.common

import android.content.Context

object PixelUtil {
    @JvmStatic
    fun dip2px(context: Context, dip: Float): Int = (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}
