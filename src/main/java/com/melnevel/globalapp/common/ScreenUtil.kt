package com.melnevel.globalapp.common

import android.annotation.SuppressLint
import android.content.Context

object ScreenUtil {
    /** Navigation bar height in pixels, 0 when the device has none. */
    @SuppressLint("DiscouragedApi", "InternalInsetsDefinition")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
