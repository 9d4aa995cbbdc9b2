package com.melnevel.globalapp.common

import android.content.Context

/**
 * dp to px with the context's display density.
 */
object ScreenUnit {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())
}
